/*
 * Builds the product card view model with a repository that uses a locale-wrapped application
 * context and the given data source.
 */
package productcard

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import locale.LocaleMapProvider
import productcard.repo.ProductDataSource
import productcard.repo.ProductRepository

internal class ProductCardViewModelFactory(
    private val context: Context,
    private val dataSource: ProductDataSource,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Rejects any class that ProductCardViewModel cannot be assigned to, so the unchecked cast
        // below matches the requested type.
        if (!modelClass.isAssignableFrom(ProductCardViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
        val localized = LocaleMapProvider.wrap(context.applicationContext)
        return ProductCardViewModel(ProductRepository(localized, dataSource)) as T
    }
}

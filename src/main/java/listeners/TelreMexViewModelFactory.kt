package listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torlanix.px.telremex.BrandTelreMexActivityConfig as PxTelreMexViewModel
import product.PxTelreMexRepository as TelreMexRepository

/**
 * Sale page list ViewModel factory
 *
 * @property repository TelreMexRepository
 */
class TelreMexViewModelFactory(
    private val repository: TelreMexRepository,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only PxTelreMexViewModel or a supertype of it can be built here; the cast is
        // unchecked because of that test.
        if (modelClass.isAssignableFrom(PxTelreMexViewModel::class.java)) {
            return PxTelreMexViewModel(repository) as T
        }

        // Any other requested class fails fast instead of returning a wrongly typed model.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}

/*
 * Starts loading the next product page in the view model's coroutine scope, but only while more
 * items are expected and the state is not Empty.
 */
package productbrand.category.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import productbrand.category.ProductBrandLoadPage
import productbrand.category.ProductBrandViewModel

class LoadNextPageAction(
    private val viewModelHolder: ProductBrandViewModel
) : () -> Unit {

    override fun invoke() {
        // For example, 20 items with nextPageIndex 40 launches a load, while at 40 items nothing
        // is launched.
        if (viewModelHolder.items.value.size < viewModelHolder.nextPageIndex.value &&
            viewModelHolder.state.value != ProductBrandState.Empty
        ) {
            viewModelHolder.viewModelScope.launch(block = ProductBrandLoadPage(false, null, viewModelHolder))
        }
    }
}

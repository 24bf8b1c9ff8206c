/*
 * Renders one product in the grid as a classic Android view inside Compose. Padding is picked from
 * the view mode and the item's index. The card view is created through ProductBrandViewFactory,
 * and on each update BindViewHolderAction rebinds it to the item, using the current lifecycle
 * owner and the context when that context is a ViewModelStoreOwner.
 */
package productbrand.category.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStoreOwner
import app.cart.viewmodel.ProductItem
import viewcache.ViewCollection

class ProductBrandGridItemContent(
    private val items: List<ProductItem>,
    private val viewModeState: State<DetailState>,
    private val viewModeSwitcher: ViewCollection
) {

    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // index must lie within items, or the lookup throws IndexOutOfBoundsException.
        val item = items[index]
        // In grid mode the outer edge of each column gets the wider margin
        val innerModifier = (if (viewModeState.value == DetailState.Grid) {
            // For example, index 4 is even and gets 8dp start and 4dp end, while index 5 gets 4dp
            // start and 8dp end.
            if (index % 2 == 0) Modifier.padding(start = 8.dp, end = 4.dp) else Modifier.padding(start = 4.dp, end = 8.dp)
        } else if (index == 0) {
            // Outside grid mode the first item gets 8dp start, top and end here, and its bottom
            // padding comes from the shared tail below.
            Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp)
        } else {
            Modifier.padding(8.dp)
        }).padding(bottom = 8.dp).wrapContentHeight()
        val lifecycleOwner = LocalLifecycleOwner.current
        // The as? cast yields null when the context is not a ViewModelStoreOwner;
        // BindViewHolderAction then unbinds the view without binding it again.
        val viewModelStoreOwner = LocalContext.current as? ViewModelStoreOwner
        AndroidView(
            modifier = innerModifier,
            factory = ProductBrandViewFactory(viewModeState, viewModeSwitcher),
            update = BindViewHolderAction(viewModelStoreOwner, lifecycleOwner, item)
        )
    }
}

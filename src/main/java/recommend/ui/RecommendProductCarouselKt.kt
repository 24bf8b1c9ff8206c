/*
 * Shows recommended products as a full-width horizontal LazyRow with 10.dp gaps, handing each
 * item's content to RecommendItemContent. It takes the lifecycle owner and a view-model store
 * owner from the composition and builds one tracker. Every item gets these along with the product
 * list, UI setting, view collection and tracking info, and is then invoked with the item scope and
 * its index.
 */
package recommend.ui

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.findViewTreeViewModelStoreOwner

import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo

import app.cart.viewmodel.ProductItem

import lp.ViewCollection

import tracking.RecommendProductTracker

@Composable
fun RecommendProductCarousel(
    products: List<ProductItem>,
    uiSetting: RecommendCustomUISetting,
    trackingInfo: RecommendProductTrackingInfo,
    viewCollection: ViewCollection,
    viewModelStoreOwner: ViewModelStoreOwner?
) {
    val context: Context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // An explicitly passed owner wins; only when it is null does the composition's local owner
    // apply (the view tree's owner, as the grid takes it).
    val currentViewModelStoreOwner = viewModelStoreOwner ?: LocalView.current.findViewTreeViewModelStoreOwner()

    // The tracker is built in the function body, so one tracker serves every item of the row each
    // time this function runs.
    val recommendProductTracker = RecommendProductTracker()

    LazyRow(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Compose requires unique keys in a lazy list, so two products with the same salePageId
        // make layout fail; an empty list yields an empty row.
        itemsIndexed(
            products,
            key = { _, item -> item.salePageId }
        ) { index, product ->
            RecommendItemContent(
                products,
                uiSetting,
                products,
                viewCollection,
                recommendProductTracker,
                trackingInfo,
                currentViewModelStoreOwner,
                lifecycleOwner
            )(this, index)
        }
    }
}

/*
 * Draws one lazy-list entry as an embedded Android card: the item at the index is picked, start or
 * end padding is set for the edge entries, and AndroidView builds the card with CardViewFactory
 * and fills it with CardBinder.
 */
package recommend.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo
import app.cart.viewmodel.ProductItem
import lp.ViewCollection
import tracking.RecommendProductTracker

/**
 * products gives the item for each index, while productList only decides which index counts as
 * last.
 */
class RecommendItemContent(
    private val products: List<ProductItem>,
    private val setting: RecommendCustomUISetting,
    private val productList: List<ProductItem>,
    private val viewFactory: ViewCollection,
    private val tracker: RecommendProductTracker,
    private val trackingInfo: RecommendProductTrackingInfo,
    private val viewModelStoreOwner: ViewModelStoreOwner?,
    private val lifecycleOwner: LifecycleOwner,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item: ProductItem = products[index]
        val startPadding: Dp
        val endPadding: Dp
        // With itemBorderMargin 10 and five items, index 0 gets start 10, index 4 gets end 10 and
        // the rest get none; a single item gets only the start margin, since the first branch
        // wins.
        if (index == 0) {
            startPadding = setting.itemBorderMargin.dp
            endPadding = 0.dp
        } else if (index == productList.size - 1) {
            startPadding = 0.dp
            endPadding = setting.itemBorderMargin.dp
        } else {
            startPadding = 0.dp
            endPadding = 0.dp
        }
        // factory runs when a view must be created and update runs on it afterwards, so each
        // recomposition binds this index's item again.
        AndroidView(
            factory = CardViewFactory(
                viewFactory = viewFactory,
                tracker = tracker,
                trackingInfo = trackingInfo,
            ),
            modifier = Modifier.padding(
                start = startPadding,
                top = 0.dp,
                end = endPadding,
                bottom = 0.dp,
            ),
            update = CardBinder(
                viewModelStoreOwner = viewModelStoreOwner,
                lifecycleOwner = lifecycleOwner,
                item = item,
            ),
        )
    }
}

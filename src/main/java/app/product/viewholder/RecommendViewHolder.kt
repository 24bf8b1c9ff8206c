/*
 * Shows a carousel of recommended products through Compose inside a recycled list row. Each bind
 * either hides the row or replaces its Compose content with a RecommendProductLayout built from
 * the item. The host can set storeOwner and pass it on as the layout's ViewModelStoreOwner.
 */
package app.product.viewholder

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import productres.IdRes
import recommend.ui.RecommendCustomUISetting as RecommendCustomUiSetting
import recommend.ui.RecommendProductLayout
import app.ui.click.BaseViewHolder
import style.LayoutStyle
import productitem.RecommendItem

class RecommendViewHolder(itemView: View) : BaseViewHolder<RecommendItem>(itemView) {
    private val rootView: View = itemView
    /**
     * This is read when the composition runs, so set it before bind to make it reach the layout.
     */
    var storeOwner: ViewModelStoreOwner? = null
    override fun bind(item: RecommendItem) {
        val composeView = rootView.findViewById<ComposeView>(IdRes.compose_container)
        // The dispose-on-tree-lifecycle strategy is set only when the view tree has a lifecycle
        // owner; otherwise the ComposeView keeps its existing strategy.
        if (rootView.findViewTreeLifecycleOwner() != null) {
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        // The row is hidden only if alwaysShow is false and there are no products. With alwaysShow
        // true and an empty list, the row still shows, and alwaysShow is passed on as isLoading.
        if (!item.alwaysShow && item.recommendation.products.isEmpty()) {
            // Padding is cleared as well as hiding the view; the other branch shows it again, so a
            // recycled holder that later gets products is not left GONE.
            rootView.setPadding(0, 0, 0, 0)
            rootView.visibility = View.GONE
        } else {
            rootView.visibility = View.VISIBLE
            // Each bind replaces the whole composition, so no content from the earlier item
            // survives.
            composeView.setContent {
                val data = item.recommendation
                RecommendProductLayout(
                    isLoading = item.alwaysShow,
                    products = data.products,
                    setting = RecommendCustomUiSetting(
                        title = data.title,
                        titleMarginTop = 15,
                        titleFontWeight = FontWeight.Bold,
                        titleMarginStart = 15,
                        copyRight = RecommendCustomUiSetting.CopyRight(data.copyRight, true)
                    ),
                    info = data.trackingInfo,
                    viewType = LayoutStyle.Carousel,
                    owner = storeOwner
                )
            }
        }
    }
}

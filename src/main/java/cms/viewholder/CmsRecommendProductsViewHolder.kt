/*
 * Renders a recommended-products row into a ComposeView that is looked up by id on each bind. The
 * row is hidden with zero padding when it is neither loading more nor holding products. Otherwise
 * bind sets the composition to CmsRecommendProductView, fed from the ProductListItem in a grid
 * layout.
 */
package cms.viewholder

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.callbacks.IdRes2
import app.cms.module.ProductListItem
import app.recommend.view.CmsRecommendProductView
import style.LayoutStyle

class CmsRecommendProductsViewHolder(itemView: View) : CmsViewHolder(itemView) {
    private val rootView = itemView

    override fun bind(data: Any?) {
        val productItem = data as ProductListItem

        val composeView: ComposeView = rootView.findViewById(
            IdRes2.recommend_products_compose_view
        )
        // if the composeView contained within a view tree that has a LifecycleOwner, set the DisposeOnViewTreeLifecycleDestroyed strategy:
        if (rootView.findViewTreeLifecycleOwner() != null) {
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }

        // 如果不顯示及無商品，則隱藏此ViewHolder
        if (!productItem.showMore && productItem.data.isEmpty()) {
            rootView.setPadding(0, 0, 0, 0)
            rootView.visibility = View.GONE
        } else {
            rootView.visibility = View.VISIBLE
            // Each visible bind sets new content on the same ComposeView.
            composeView.setContent {
                // Falls back to columnCount when productInfo or its max count is null, e.g. no
                // productInfo with columnCount 2 gives 2. columnCount itself always goes to
                // itemBorderMargin.
                val maxCount = productItem.productInfo?.recommendationMaxCount ?: productItem.columnCount
                CmsRecommendProductView(
                    isLoading = productItem.showMore,
                    products = productItem.data,
                    copyrightNotice = productItem.copyRight,
                    itemBorderMargin = productItem.columnCount,
                    columnCount = maxCount,
                    cmsSpaceInfo = productItem.cmsSpaceInfo,
                    cmsTitle = productItem.cmsTitle,
                    info = productItem.trackingInfo,
                    viewType = LayoutStyle.Grid
                )
            }
        }
    }
}

/*
 * Binds a product card for a RecommendProductGridItem and forwards visibility to the card's grid
 * view. bind records the sale page id that hide later passes to onPause, and writes the text
 * label. It attaches a type-0 CmsProductBClickListener, makes the card invisible when the item has
 * no product, and applies spacing. show calls onResume on the grid view. hide calls onPause only
 * when both owners were supplied at construction.
 */
package cms.viewholder

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.cms.helper.CmsSpacingHelper
import app.cms.module.RecommendProductGridItem
import app.common.ViewTextBinder
import app.cms.CmsListenerHost
import cms.views.ProductCardItemView
import com.torlanix.data.model.salepagev2info.SalePageKindDef

class CmsProductBViewHolder(itemView: ProductCardItemView, mOnCmsProductClickListener: CmsListenerHost.BuyAgainListenerRef,
                            viewModelStoreOwner: ViewModelStoreOwner?, lifecycleOwner: LifecycleOwner?) : CmsViewHolder(itemView), CmsItemCallback {

    var salePageId = 0
    /**
     * Exposes the click reference as a ProductTrackingListener so a click listener can reach it
     * through this holder.
     */
    val listener: CmsListenerHost.ProductTrackingListener = mOnCmsProductClickListener
    val viewModelStoreOwner = viewModelStoreOwner
    val lifecycleOwner = lifecycleOwner

    override fun show() {
        val view = itemView
        if (view is ProductCardItemView) {
            view.productCardGridView.onResume()
        }
    }

    override fun hide() {
        val view = itemView
        if (viewModelStoreOwner != null && lifecycleOwner != null && view is ProductCardItemView) {
            // Uses salePageId from the most recent bind; it is 0 if nothing has been bound or the
            // item had no product.
            view.productCardGridView.onPause(viewModelStoreOwner as ViewModelStoreOwner, lifecycleOwner as LifecycleOwner, salePageId)
        }
    }

    override fun bind(productB: Any?) {
        // Throws ClassCastException if the adapter passes anything other than
        // RecommendProductGridItem.
        productB as RecommendProductGridItem

        val product = productB.data
        // With a null product the comparison fails and the safe call chain returns null text;
        // Hidden pages show displayId instead of the id.
        val text: String? = if (SalePageKindDef.Hidden == product?.kind) {
            product?.displayId
        } else {
            product?.salePageId?.toString()
        }

        salePageId = product?.salePageId ?: 0
        ViewTextBinder.setText(itemView, text)

        // 0 selects the product click action
        itemView.setOnClickListener(CmsProductBClickListener(
                0,
                this,
                productB
        ))

        val view = itemView
        if (view is ProductCardItemView) {
            // INVISIBLE rather than GONE, so an empty slot still holds its place in the grid.
            view.productCardVisibility = if (product == null) View.INVISIBLE else View.VISIBLE
        }

        // Position and span count let the helper pick spacing for the item's spot in the grid.
        CmsSpacingHelper.applySpacing(
                itemView,
                productB.cmsSpaceInfo,
                productB.spanCount,
                productB.position,
                productB.cmsTitle.isTurnOn,
                productB.showSpace,
                2
        )
    }
}

/*
 * Binds a product card for a RecommendProductItem and passes visibility changes on to the card's
 * grid view. bind stores salePageId and sets the card text. It installs a type-0
 * CmsProductAClickListener, hides the card content when there is no product, and applies spacing.
 * show resumes the grid view. hide pauses it with both owners and whatever salePageId the latest
 * bind stored.
 */
package cms.viewholder

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.cms.helper.CmsSpacingHelper
import app.cms.module.RecommendProductItem
import app.common.ViewTextBinder
import resources.StringResources
import app.cms.CmsListenerHost
import cms.views.ProductCardItemView
import com.torlanix.data.model.salepagev2info.SalePageKindDef

class CmsProductAViewHolder(itemView: ProductCardItemView, mOnCmsProductClickListener: CmsListenerHost.BuyAgainListenerRef, viewModelStoreOwner: ViewModelStoreOwner?, lifecycleOwner: LifecycleOwner?) : CmsViewHolder(itemView), CmsItemCallback {

    var salePageId = 0
    /**
     * CmsProductAClickListener reads this field on click to report and open the product.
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
            // Skipped when either owner is null; before any bind, or after an item with no
            // product, the id passed is 0.
            view.productCardGridView.onPause(viewModelStoreOwner as ViewModelStoreOwner, lifecycleOwner as LifecycleOwner, salePageId)
        }
    }

    override fun bind(productA: Any?) {
        productA as RecommendProductItem
        val product = productA.data
        // Hidden-kind pages use displayId, others the numeric id as text; a null product makes
        // kind null, so this falls to the else branch and yields null.
        val text: String? = if (SalePageKindDef.Hidden == product?.kind) {
            product?.displayId
        } else {
            product?.salePageId?.toString()
        }

        salePageId = product?.salePageId ?: 0
        ViewTextBinder.setText(itemView, text)


        // 0 selects the product click action
        itemView.setOnClickListener(CmsProductAClickListener(0, this, productA))

        val view = itemView
        if (view is ProductCardItemView) {
            // INVISIBLE keeps the card's space in the grid while hiding an empty slot.
            view.productCardVisibility = if (product == null) View.INVISIBLE else View.VISIBLE
        }

        // Spacing depends on span count, position and whether the title is on, so it is reapplied
        // on every bind of a recycled view.
        CmsSpacingHelper.applySpacing(itemView, productA.cmsSpaceInfo, productA.spanCount, productA.position, productA.cmsTitle.isTurnOn, productA.showSpace, 2)
    }
}

/*
 * Binds a list-style product card for a RecommendProductListItem and forwards visibility to the
 * card's grid view. Like the grid holders, bind stores salePageId and sets the text. It attaches a
 * type-0 CmsProductCClickListener, marks the card invisible when there is no product, and applies
 * spacing. It also rewires the card's constraints so the price spans to the parent's end and the
 * favourite and cart buttons sit below it. show resumes and hide pauses the grid view, with hide
 * using the last bound id.
 */
package cms.viewholder

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.callbacks.IdRes2
import app.cms.helper.CmsSpacingHelper
import app.cms.module.RecommendProductListItem
import app.common.ViewTextBinder
import resources.StringResources
import app.cms.CmsListenerHost
import cms.views.ProductCardItemView
import com.torlanix.data.model.salepagev2info.SalePageKindDef

class CmsProductCViewHolder(itemView: ProductCardItemView, mOnCmsProductClickListener: CmsListenerHost.BuyAgainListenerRef, viewModelStoreOwner: ViewModelStoreOwner?, lifecycleOwner: LifecycleOwner?) : CmsViewHolder(itemView), CmsItemCallback {

    var salePageId = 0
    /**
     * CmsProductCClickListener reads this on click to track and open the product.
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
            // Runs only when both owners were given; salePageId is 0 until a bind with a product
            // sets it.
            view.productCardGridView.onPause(viewModelStoreOwner as ViewModelStoreOwner, lifecycleOwner as LifecycleOwner, salePageId)
        }
    }

    override fun bind(productC: Any?) {
        productC as RecommendProductListItem

        val product = productC.data
        // A null product yields null text, because its null kind never equals Hidden and the id
        // chain is null too.
        val text: String? = if (SalePageKindDef.Hidden == product?.kind) {
            product?.displayId
        } else {
            product?.salePageId?.toString()
        }

        salePageId = product?.salePageId ?: 0
        ViewTextBinder.setText(itemView, text)


        // 0 selects the product click action
        itemView.setOnClickListener(CmsProductCClickListener(0, this, productC))

        val view = itemView
        if (view is ProductCardItemView) {
            view.productCardVisibility = if (product == null) View.INVISIBLE else View.VISIBLE
            // Starts from the grid view's current constraints on every bind; clearing before
            // connecting gives the same layout no matter how often a recycled view is bound.
            val constraintSet = ConstraintSet()
            constraintSet.clone(view.productCardGridView)
            // detach the tops of both buttons and the end of the second price
            constraintSet.clear(IdRes2.product_card_fav_button, ConstraintSet.TOP)
            // Each old anchor is cleared before it is reconnected, so a constraint left from the
            // card's own layout cannot pull against the new one.
            constraintSet.clear(IdRes2.product_card_add_to_shopping_cart, ConstraintSet.TOP)
            constraintSet.clear(IdRes2.product_card_price2, ConstraintSet.END)
            // connect end of price to end of parent
            constraintSet.connect(IdRes2.product_card_price2, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            // connect top of button to bottom of price
            constraintSet.connect(IdRes2.product_card_fav_button, ConstraintSet.TOP, IdRes2.product_card_price2, ConstraintSet.BOTTOM)
            constraintSet.connect(IdRes2.product_card_add_to_shopping_cart, ConstraintSet.TOP, IdRes2.product_card_price2, ConstraintSet.BOTTOM)
            // Nothing changes on screen until applyTo writes the edited set back to the grid
            // view's children.
            constraintSet.applyTo(view.productCardGridView)
        }

        // Spacing takes span count and position into account and is redone on every bind.
        CmsSpacingHelper.applySpacing(itemView, productC.cmsSpaceInfo, productC.spanCount, productC.position, productC.cmsTitle.isTurnOn, productC.showSpace, 3)
    }
}

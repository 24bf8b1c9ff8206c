package cms.viewholder

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.cms.CmsListenerHost
import app.cms.helper.CmsSpacingHelper
import app.cms.module.RecommendProductItem
import app.common.ViewTextBinder
import cms.views.ProductCardItemView
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import resources.StringResources

/**
 * Product cell of a CMS product module (two columns): the card follows its product while the row
 * is on screen, and a tap is tracked under the product module's name and opens the product.
 */
class CmsProductHolder(
    itemView: ProductCardItemView,
    val listener: CmsListenerHost.ProductTrackingListener,
    val viewModelStoreOwner: ViewModelStoreOwner?,
    val lifecycleOwner: LifecycleOwner?
) : CmsViewHolder(itemView), CmsItemCallback {

    var salePageId = 0

    override fun show() {
        (itemView as ProductCardItemView).productCardGridView.onResume()
    }

    override fun hide() {
        // The card follows its product only with both owners.
        if (viewModelStoreOwner != null && lifecycleOwner != null) {
            (itemView as ProductCardItemView).productCardGridView.onPause(viewModelStoreOwner, lifecycleOwner, salePageId)
        }
    }

    override fun bind(data: Any?) {
        val item = data as RecommendProductItem
        val product = item.data
        ViewTextBinder.setText(
            itemView,
            if (SalePageKindDef.Hidden == product?.kind) product.displayId else product?.salePageId?.toString()
        )
        salePageId = product?.salePageId ?: 0
        itemView.setOnClickListener { v ->
            if (product != null) {
                listener.onProductClick(product, v.context.getString(StringResources.fa_cms_product), item.trackingInfo)
                listener.openProduct(product)
            }
        }
        // INVISIBLE keeps the cell's place in the grid when no product is bound.
        (itemView as ProductCardItemView).productCardVisibility = if (product == null) View.INVISIBLE else View.VISIBLE
        CmsSpacingHelper.applySpacing(itemView, item.cmsSpaceInfo, item.spanCount, item.position, item.cmsTitle.isTurnOn, item.showSpace, 2)
    }
}

/*
 * Handles a tap on a buy-again product. It first sends an add-to-cart event, built from the item
 * and from the host page reached through the holder's tracking listener. It then adds the item, or
 * routes it through the restricted-product dialog. The listener must be a BuyAgainListenerRef, or
 * the cast throws ClassCastException.
 */
package cms.viewholder

import adapter.BuyAgainCallback
import app.cms.CmsListenerHost
import analytics.AnalyticsTracker
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import com.torlanix.product.RestrictedProductDialog
import common.R
import cms.ProductItem
import java.util.Objects

/**
 * 再買一次商品點擊：送出加入購物車的追蹤事件，
 * 限制商品且尚未確認時顯示限制商品對話框，否則直接將商品加入購物車。
 */
class BuyAgainInvoker(private val holder: BuyAgainViewHolder) : (ProductItem) -> Unit {
    override fun invoke(data: ProductItem) {
        val clickListener = holder.productTrackingListener as CmsListenerHost.BuyAgainListenerRef
        val host = clickListener.host

        val productName: String = host.context.getString(R.string.fa_cms_buy_again_product)
        // Hidden sale pages are tracked by salePageCode and all others by salePageId as text, so
        // an id of 123 becomes "123". A missing code or id gives an empty string rather than null.
        val productId = if (SalePageKindDef.Hidden.name == data.statusDef) {
            data.salePageCode ?: ""
        } else {
            val salePageId = data.salePageId
            salePageId?.let {
                Objects.toString(it, "")
            } ?: ""
        }

        val category: String = data.categoryName
        val pageName: String = host.pageTitle ?: ""
        val pageId: String = host.pageCode ?: ""
        val pageType: String = host.pageType.name
        val action: String? = null
        val actionType: String? = null
        val actionValueStr: String? = null

        AnalyticsTracker.getInstance().onAddToCart(
            productName,
            productId,
            category,
            pageName,
            pageId,
            pageType,
            action,
            actionType,
            actionValueStr
        )

        // A restricted product asks for confirmation first, unless it was already given.
        val restricted = java.lang.Boolean.TRUE.equals(data.isRestricted)
        // Boolean.TRUE.equals treats a null isRestricted as not restricted. For a restricted item,
        // only a dialog state of exactly false opens the dialog, so a true or null state adds the
        // item directly.
        if (!restricted || RestrictedProductDialog.restrictedDialogState.value != false) {
            host.addBuyAgainItem(data)
        } else {
            val callback = BuyAgainCallback(host, data)
            RestrictedProductDialog.showRestrictedProductDialog(
                host.context,
                callback
            )
        }
    }
}

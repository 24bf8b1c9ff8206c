package skuevent

import com.torlanix.data.model.salepagev2info.SalePageKindDef
import promotion.PromotionInfo

/** What an add to cart asks its screen to show: messages, progress, the SKU, restricted and login dialogs. */
sealed class ProductSkuEvent {
    class ShowToast(val message: String) : ProductSkuEvent()
    class ShowMessage(val message: String) : ProductSkuEvent()
    object ShowProgress : ProductSkuEvent()
    object HideProgress : ProductSkuEvent()
    class ShowSkuDialog(val productId: Int, val skuCode: String?, val shopId: Int, val quantity: Int) : ProductSkuEvent()
    object RetryRequest : ProductSkuEvent()
    class ShowRestrictedDialog(val onConfirm: () -> Unit) : ProductSkuEvent()
    class ShowLoginDialog(val titleRes: Int, val message: String, val type: SalePageKindDef) : ProductSkuEvent()
    class ShowPromotionDialog(val promotions: List<PromotionInfo>) : ProductSkuEvent()
}

/*
 * Turns a card's CardEvent stream into UI. Most events are forwarded as ProductSkuEvents to a
 * ProductSkuStateObserver. The SKU dialog and the login dialog are opened directly. A failed flag
 * ties one add's events together: Loading clears it, ShowError sets it, and Done reports success
 * only if no error came in between.
 */
package product.ui

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import addtocart.salepage.AddToCartPromotionDialogs
import com.torlanix.product.sku.ProductSKUDialogFragment
import productcard.model.CardEvent
import skuevent.ProductSkuEvent

/**
 * Shows a card's favourite and add-to-cart events: progress, messages, the restricted, login and
 * member-only dialogs ([ProductSkuStateObserver]) and the SKU dialog; [onAddSuccess] runs when an
 * add ended without an error.
 */
class AddShoppingCartObserver(private val context: Context) : Observer<CardEvent> {
    /**
     * Set by the owner; the default does nothing.
     */
    var onAddSuccess: () -> Unit = {}

    private val skuObserver = ProductSkuStateObserver(context)
    private var failed = false

    override fun onChanged(value: CardEvent) {
        when (value) {
            CardEvent.Loading -> {
                failed = false
                skuObserver.onChanged(ProductSkuEvent.ShowProgress)
            }
            CardEvent.Idle -> skuObserver.onChanged(ProductSkuEvent.HideProgress)
            // Loading, ShowError, Done gives no success call, while Loading, Done gives one. A
            // Done with no Loading before it reuses the flag from the previous add.
            CardEvent.Done -> if (!failed) onAddSuccess()
            is CardEvent.ShowMessage -> skuObserver.onChanged(ProductSkuEvent.ShowToast(value.message))
            is CardEvent.ShowError -> {
                failed = true
                skuObserver.onChanged(ProductSkuEvent.ShowMessage(value.message))
            }
            is CardEvent.AddToCart -> skuObserver.onChanged(ProductSkuEvent.ShowRestrictedDialog(value.retry))
            is CardEvent.ShowAddToCartPromotion -> (context as? AppCompatActivity)?.supportFragmentManager?.let {
                // Opens only when the context is an AppCompatActivity; with any other context the
                // event is dropped.
                ProductSKUDialogFragment.newInstance(value.wrapper, value.order, value.mode, value.memberCollectionIds)
                    .show(it, "TagSKU")
            }
            is CardEvent.ShowLogin -> AddToCartPromotionDialogs.showLoginDialog(
                context = context,
                shopId = value.productId,
                salePageId = value.productCode ?: value.productId.toString(),
                salePageKindDef = value.kind.name,
            )
            is CardEvent.ShowRestrictedPromotions -> skuObserver.onChanged(ProductSkuEvent.ShowPromotionDialog(value.promotions))
        }
    }
}

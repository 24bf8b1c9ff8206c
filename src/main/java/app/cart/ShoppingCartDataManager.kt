package app.cart

import api.ShoppingCartApiClient
import app.callbacks.composeWithScheduler
import com.torlanix.data.model.shoppingcart.v4.CheckoutPayTypeGroup
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import payment.DeliveryOptionRequest

/**
 * The [IShoppingCartDataManager] of the checkout: the checkout page hands over
 * its cart ([cart]) when it opens the delivery other-option page. The chosen option goes to
 * the server's SetDeliveryOption; the write is not tied to the page, which closes at once.
 */
object ShoppingCartDataManager : IShoppingCartDataManager {

    var cart: ShoppingCartV4? = null

    override fun setDeliveryOtherOptions(options: HashMap<String, Boolean>, setting: Int) {
        val chosen = options.entries.firstOrNull { it.value }?.key?.toLongOrNull() ?: return
        ShoppingCartApiClient.getService().setDeliveryOption(setting, DeliveryOptionRequest(chosen))
            .composeWithScheduler()
            .subscribe({ }, { it.printStackTrace() })
    }

    override fun getShoppingCart(): ShoppingCartV4? = cart

    /** As the checkout's own choice (PaymentPresenter.selectPayType): the cart's chosen pay type, which the checkout's next read keeps chosen. */
    override fun updateDisplayPayType(index: Int, promotionId: Int) {
        val data = cart?.shoppingCartData ?: return
        val type = data.checkoutType?.displayPayTypeList?.getOrNull(index) ?: return
        data.selectedCheckoutPayTypeGroup = CheckoutPayTypeGroup(type.statisticsTypeDef, type.displayName)
        cart?.selectedPayTypeDef = type.statisticsTypeDef
    }

    /** Calculate: the checkout page reads the server's sums again when it shows (its onResume). */
    override fun performAction(action: IShoppingCartDataManager.Action) {
    }
}

package payment

import android.content.DialogInterface
import androidx.camera.core.processing.PaymentAppInstalledSource
import api.ShoppingCartApiClient
import app.callbacks.composeWithScheduler
import app.shopconfig.AppConfig
import com.torlanix.data.model.shoppingcart.v4.CheckoutPayTypeGroup
import com.torlanix.data.model.shoppingcart.v4.CheckoutShippingTypeGroup
import com.torlanix.data.model.shoppingcart.v4.DeliveryType
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import paytype.PayTypeDetails

/**
 * The checkout's presenter: reads the pay types and delivery types of the member's cart from the
 * server, keeps the chosen pay type on the cart, and runs the pay chain (pay app installed, PX Pay
 * Plus upgrade, Google Pay, cart weight) before asking the server for the pay process.
 */
class PaymentPresenter(
    val view: View,
    val repository: PaymentRepository,
    val appChecker: AppChecker,
) {
    /** What a step of the pay chain decided. */
    enum class PaymentAction { Resume, PaymentAppNotInstalled, PaymentAppNotInvalid }

    /** A pay type paid in a pay app: its name, package and scheme. */
    class CheckoutRequest(val name: String, val appPackage: String, val appScheme: String)

    interface View {
        fun showLoading(show: Boolean)
        fun showCheckout(payTypes: List<PayTypeWrapper>, details: PayTypeDetails?, deliveryTypes: List<DeliveryType>)
        fun showPaymentAppInvalid(payType: String)
        fun showPaymentAppNotInstalled(payTypeName: String, appName: String)
        fun showOverweight(weightLimit: String, giftTitles: List<String>, listener: DialogInterface.OnClickListener)
        fun openPayProcess(process: PayProcess)
        fun showPayProcessFailed(message: String?)
    }

    /** The subscriptions, disposed with the screen. */
    val disposableManager: PaymentRepository get() = repository

    var payTypes: List<PayTypeWrapper> = emptyList()
        private set
    private var payTypeDetails: PayTypeDetails? = null
    private var deliveryTypes: List<DeliveryType> = emptyList()
    var channelKey: String? = null

    fun getShoppingCart(): ShoppingCartV4 = repository.shoppingCartManager.getShoppingCart()!!

    fun cartDataHolder(): ShoppingCartV4 = getShoppingCart()

    /** The pay app of [type], or null for a pay type paid without one. */
    fun getCheckoutRequest(type: StatisticsTypeDef): CheckoutRequest? = when (type) {
        StatisticsTypeDef.LinePay -> CheckoutRequest("LINE Pay", "jp.naver.line.android", "line://")
        StatisticsTypeDef.PXPay -> CheckoutRequest("PX Pay", "com.pxmart.android", "pxpay://")
        StatisticsTypeDef.PXPayPlus -> CheckoutRequest("PX Pay Plus", "com.pxpayplus.app", "pxpayplus://")
        else -> null
    }

    fun buildPayRequest(type: StatisticsTypeDef): CheckoutRequest? = getCheckoutRequest(type)

    /** Reads the checkout of the cart afresh and shows it. */
    fun continueCheckout(cart: ShoppingCartV4) {
        repository.shoppingCartManager.setShoppingCart(cart)
        loadCheckout()
    }

    /** The server's pay types and delivery types for the cart; the chosen pay type stays chosen. */
    fun loadCheckout() {
        view.showLoading(true)
        repository.disposables.add(
            ShoppingCartApiClient.getService().getCheckoutInfo(AppConfig.getShopId())
                .compose(composeWithScheduler())
                .subscribe({ response ->
                    view.showLoading(false)
                    val info = response.data
                    val chosen = getShoppingCart().shoppingCartData?.selectedCheckoutPayTypeGroup?.statisticsTypeDef
                    payTypes = info?.checkoutType?.displayPayTypeList.orEmpty().map { PayTypeWrapper(it, it.statisticsTypeDef == chosen) }
                    payTypeDetails = info?.payTypeDetails
                    deliveryTypes = info?.shippingTypeGroup?.deliveryTypeList.orEmpty()
                    getShoppingCart().shoppingCartData?.let { data ->
                        data.checkoutType = info?.checkoutType
                        data.selectedCheckoutShippingTypeGroup = info?.shippingTypeGroup ?: CheckoutShippingTypeGroup()
                        data.overweight = info?.overweight
                    }
                    view.showCheckout(payTypes, payTypeDetails, deliveryTypes)
                }, { view.showLoading(false); LogErrorLambda(it) })
        )
    }

    /** Chooses the pay type at [index] (with its designated card promotion) on the cart. */
    fun selectPayType(index: Int, promotionId: Long) {
        val chosen = payTypes.getOrNull(index) ?: return
        payTypes.forEach { it.isChecked = it === chosen }
        chosen.selectedDesignatePaymentPromotionId = promotionId.takeIf { it != 0L }
        channelKey = null
        val type = chosen.displayPayType
        getShoppingCart().shoppingCartData?.selectedCheckoutPayTypeGroup = CheckoutPayTypeGroup(type.statisticsTypeDef, type.displayName)
        getShoppingCart().selectedPayTypeDef = type.statisticsTypeDef
        view.showCheckout(payTypes, payTypeDetails, deliveryTypes)
    }
}

/** Where the presenter finds the member's cart, and its subscriptions. */
class PaymentRepository(val shoppingCartManager: ShoppingCartManager) {
    val disposables = CompositeDisposable()

    interface ShoppingCartManager {
        fun getShoppingCart(): ShoppingCartV4?
        fun setShoppingCart(cart: ShoppingCartV4)
    }
}

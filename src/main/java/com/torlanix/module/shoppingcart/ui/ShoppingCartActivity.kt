package com.torlanix.module.shoppingcart.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.res.CartRequestHandler
import app.rx.CompositeDisposableHelper
import app.shoppingcart.salepage.BackClickListener
import app.shoppingcart.salepage.MemberStateHandler
import app.shoppingcart.salepage.PhantomMemberResultHandler
import app.shoppingcart.salepage.SendToCartResultHandler
import app.shoppingcart.salepage.ShoppingCartFragmentResult
import backpress.BackPressedCallback
import cartdata.CartCheckParams
import cartdata.PayTypeDetails
import cartres.CartIds
import cartres.CartLayouts
import cartres.CartStrings
import com.torlanix.module.shoppingcart.ui.checksalepage.ShoppingCartCheckSalePageFragment

/**
 * The cart screen (route `com.torlanix.base.router.args.ShoppingCartActivity`): its content frame
 * ([CartIds.shoppingcart_content_frame]) shows the cart's first page,
 * [ShoppingCartCheckSalePageFragment]; [goToCheckout] is the next step. At start it checks the
 * member (a phantom member is logged out, a failed check shows the system-busy alert), the shop's
 * registration settings (a member with data to fill in gets the registration dialog) and sends
 * the route's items to the cart ([EXTRA_SEND_TO_CART]; a failure shows the send-to-cart dialog).
 * Back goes to the content frame's fragment first.
 */
class ShoppingCartActivity : AppCompatActivity() {

    /** The route's arguments (the intent's extras). */
    @JvmField
    var routeArgs: Bundle? = null

    @JvmField
    var cartLoaded = false

    @JvmField
    var payTypeLoaded = false

    @JvmField
    var payTypeDetails: PayTypeDetails? = null

    @JvmField
    var cartCheckParams: CartCheckParams? = null

    val disposables = CompositeDisposableHelper()

    val cartService = CartRequestHandler()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        routeArgs = intent.extras
        setContentView(CartLayouts.shoppingcart_activity)
        title = getString(CartStrings.shoppingcart_title)
        val toolbar = findViewById<Toolbar>(CartIds.shoppingcart_toolbar)
        toolbar.title = title
        toolbar.setNavigationOnClickListener(BackClickListener(this))
        onBackPressedDispatcher.addCallback(
            this,
            BackPressedCallback(true, onBackPressedDispatcher, ShoppingCartFragmentResult(this) as (BackPressedCallback) -> Unit),
        )
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(CartIds.shoppingcart_content_frame, ShoppingCartCheckSalePageFragment())
                .commitNow()
        }
        cartService.checkPhantomMember(disposables, PhantomMemberResultHandler(MemberStateHandler(this)))
        cartService.checkRegistrationSetting(app.shopconfig.AppConfig.getShopId(), disposables, RegistrationSettingHandler(this))
        routeArgs?.getString(EXTRA_SEND_TO_CART)?.let { cartService.sendToCart(disposables, SendToCartResultHandler(this), it) }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /** The cart page in the content frame, when it shows. */
    val checkSalePageFragment: ShoppingCartCheckSalePageFragment?
        get() = supportFragmentManager.findFragmentById(CartIds.shoppingcart_content_frame) as? ShoppingCartCheckSalePageFragment

    /** Reads the cart again (after a send to cart, a change elsewhere). */
    fun reloadShoppingCart() {
        checkSalePageFragment?.reload()
    }

    /** After the send-to-cart failure dialog: the cart is read again. */
    fun handleSendToCartFail() {
        reloadShoppingCart()
    }

    /** The cart and the pay types are in ([cartLoaded], [payTypeLoaded]). */
    fun onCartDataReady() {
    }

    /** The checkout step (the cart page's checkout button). */
    fun goToCheckout() {
        val cart = checkSalePageFragment?.viewModel?.cart?.value ?: return
        val checkout = com.torlanix.module.shoppingcart.ui.checkoutanddelivery.ShoppingCartCheckoutAndDeliveryFragment()
        checkout.shoppingCart = cart
        supportFragmentManager.beginTransaction()
            .replace(CartIds.shoppingcart_content_frame, checkout)
            .addToBackStack(null)
            .commit()
    }

    companion object {
        /** The route extra of items to put in the cart on opening (JSON list of SalePageId, SaleProductSKUId, Qty). */
        const val EXTRA_SEND_TO_CART = "sendToCartData"
    }
}

package com.torlanix.module.shoppingcart.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cartdata.CartCheckParams
import cartdata.PayTypeDetails
import cartres.CartIds
import cartres.CartLayouts
import cartres.CartStrings
import com.torlanix.module.shoppingcart.ui.checksalepage.ShoppingCartCheckSalePageFragment

/**
 * The cart screen (route `com.torlanix.base.router.args.ShoppingCartActivity`): its content frame
 * ([CartIds.shoppingcart_content_frame]) shows the cart's first page,
 * [ShoppingCartCheckSalePageFragment]; [goToCheckout] is the next step.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        routeArgs = intent.extras
        setContentView(CartLayouts.shoppingcart_activity)
        title = getString(CartStrings.shoppingcart_title)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(CartIds.shoppingcart_content_frame, ShoppingCartCheckSalePageFragment())
                .commitNow()
        }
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
    }
}

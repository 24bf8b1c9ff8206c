package com.torlanix.module.shoppingcart.ui.payready

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4

/** The cart the checkout goes to pay for, kept for the pay-ready page (null when none was left). */
object ShoppingCartDataManager {
    private var cart: ShoppingCartV4? = null

    @JvmStatic
    fun setShoppingCart(shoppingCart: ShoppingCartV4?) {
        cart = shoppingCart
    }

    @JvmStatic
    fun getShoppingCart(): ShoppingCartV4? = cart
}

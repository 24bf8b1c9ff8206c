package com.torlanix.module.shoppingcart.ui

/** What the cart's add-to-cart steps tell the screen. */
interface CartController {
    fun onAddToCartStart()
}

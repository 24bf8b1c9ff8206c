package com.torlanix.module.shoppingcart.ui

import androidx.fragment.app.Fragment

/** A fragment of the cart screen's content frame that shows the member's cart data. */
abstract class AbsShoppingCartDataFragment : Fragment() {

    @JvmField
    var cartController: CartController = object : CartController {
        override fun onAddToCartStart() {
            showLoading()
        }
    }

    /** The cart screen hosting this fragment. */
    val cartActivity: ShoppingCartActivity?
        get() = activity as? ShoppingCartActivity

    abstract fun showLoading()
}

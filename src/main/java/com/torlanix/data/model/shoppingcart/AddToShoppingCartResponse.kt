package com.torlanix.data.model.shoppingcart

/** The cart's answer to an add; "API5101" means the SKU is in the cart. */
class AddToShoppingCartResponse(
    @JvmField val ReturnCode: String? = null,
    @JvmField val Message: String = "",
)

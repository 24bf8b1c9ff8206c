package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions

import delivery.FragmentHolder

/** The other-option rows' controller: reaches the page through its host. */
class ShoppingCartOtherOptionController(val fragmentHolder: FragmentHolder)

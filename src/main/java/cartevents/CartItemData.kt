package cartevents

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4

/** The cart a prompt is shown for. */
class CartItemData(@JvmField val cart: ShoppingCartV4?)

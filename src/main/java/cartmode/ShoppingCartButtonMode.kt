package cartmode

import points.pay.AddToCartType
import shoppingcart.ShoppingCartMode

/** An add to the cart from the product page's bottom button. */
class ShoppingCartButtonMode : ShoppingCartMode() {
    override fun addToCartType(): AddToCartType = AddToCartType.SalePage
}

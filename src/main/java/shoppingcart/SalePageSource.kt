package shoppingcart

import points.pay.AddToCartType

/** An add to the cart from a sale page. */
class SalePageSource : ShoppingCartMode() {
    override fun addToCartType(): AddToCartType = AddToCartType.SalePage
}

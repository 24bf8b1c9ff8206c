package app.addtocart

import app.shoppingcart.ShoppingCartMode

/** A product card's own add to cart (no particular screen). */
open class DefaultAddToShoppingCartMode : ShoppingCartMode() {
    override fun toTrackingType() = shoppingcart.ShoppingCartMode.TrackingType("ProductCard")
}

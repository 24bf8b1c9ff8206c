package app.cart.mode

import app.shoppingcart.ShoppingCartMode

/** Add to cart from a product card of an info-module video's related products. */
class VideoAddToCartMode : ShoppingCartMode() {
    override fun toTrackingType() = shoppingcart.ShoppingCartMode.TrackingType("InfoModuleVideo")
}

package app.cart.mode

import app.shoppingcart.ShoppingCartMode

/** Add to cart from a product card of an info-module album's related products. */
class AlbumAddToCartMode : ShoppingCartMode() {
    override fun toTrackingType() = shoppingcart.ShoppingCartMode.TrackingType("InfoModuleAlbum")
}

package app.cart.mode

import app.shoppingcart.ShoppingCartMode

/** Add to cart from a product card of an info-module article's related products. */
class ArticleAddToCartMode : ShoppingCartMode() {
    override fun toTrackingType() = shoppingcart.ShoppingCartMode.TrackingType("InfoModuleArticle")
}

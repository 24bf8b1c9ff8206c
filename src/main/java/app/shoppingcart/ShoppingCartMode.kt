package app.shoppingcart

/**
 * Where a product is put in the cart from (a card on a list, an info-module article, ...), handed
 * to the SKU dialog: the app's one add-to-cart mode under the name the cards use.
 */
typealias ShoppingCartMode = shoppingcart.ShoppingCartMode

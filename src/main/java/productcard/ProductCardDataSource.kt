package productcard

import app.cart.viewmodel.CartItem

/** The products a list has loaded, by sale page id, for its product cards. */
class ProductCardDataSource {
    val cache: MutableMap<Int, CartItem> = LinkedHashMap()
}

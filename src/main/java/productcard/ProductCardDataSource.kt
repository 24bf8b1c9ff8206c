package productcard

import app.cart.viewmodel.CartItem

/** The products a list has loaded, by sale page id, for its product cards. */
class ProductCardDataSource {
    val cache: MutableMap<Int, CartItem> = LinkedHashMap()

    /** Takes the member's collection ids (the cards' member-only prices and the next smart-tag read follow them). */
    fun updateProductCards(memberCollectionIds: List<String>) {
        app.shopconfig.AppConfig.memberCollectionIdText = memberCollectionIds.joinToString(",")
    }
}

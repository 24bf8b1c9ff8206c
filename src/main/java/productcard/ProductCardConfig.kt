package productcard

import app.cart.viewmodel.ProductItem
import pricedisplay.PriceDisplayType
import productcard.repo.PriceDisplayConfig

/**
 * What the product cards of one screen share: the screen's name for tracking, the kind of page
 * whose prices they show, the shop's price display settings, the screen's products by sale page
 * id (the cards look theirs up here) and the sale page ids the member has collected (favourites).
 */
class ProductCardConfig {
    var title: String = ""
    var priceDisplayType: PriceDisplayType? = null
    var priceConfig: PriceDisplayConfig? = null
    val products: MutableMap<Int, ProductItem> = LinkedHashMap()

    var memberCollectionIds: Set<String> = emptySet()
        private set

    /** Replaces the member's collected sale page ids. */
    fun updateMemberCollectionIds(ids: List<String>) {
        memberCollectionIds = LinkedHashSet(ids)
    }
}

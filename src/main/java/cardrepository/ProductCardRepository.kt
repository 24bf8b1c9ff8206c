package cardrepository

import app.cart.viewmodel.ProductItem
import productcard.repo.ProductDataSource
import shoppingcart.ShoppingCartMode

/**
 * The products a screen's product cards show, by sale page id, in the order [submit] gave them.
 */
class ProductCardRepository : ProductDataSource {
    private val entities = LinkedHashMap<Int, ProductItem>()

    /** Replaces the products with [products]. */
    fun submit(products: List<ProductItem>) {
        entities.clear()
        products.forEach { entities[it.salePageId] = it }
    }

    override fun isComplete() = true
    override fun putEntity(itemIndex: Int, entity: ProductItem) { entities[itemIndex] = entity }
    override fun getSectionHeader(sectionIndex: Int): Any? = null
    override fun getEntity(itemIndex: Int) = entities[itemIndex]
    override fun getSections(): List<ShoppingCartMode> = emptyList()
    override fun getKeys(): Set<Int> = entities.keys
    override fun getCursor(): String? = null
}

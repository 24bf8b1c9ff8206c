/*
 * Holds product items for a paged list and answers ProductDataSource queries. Those cover
 * entities, keys, sections, one shared section header, the cursor and completion. Items added
 * through addEntities accumulate in pendingEntities. Each addition rebuilds the key index from
 * pageEntities followed by all pending items. The cursor and isComplete are set from outside and
 * only reported back.
 */
package telremex

import productcard.repo.ProductDataSource
import app.cart.viewmodel.ProductItem
import section.DefaultSectionHeader
import shoppingcart.ShoppingCartMode

class TelreMexDataSource : ProductDataSource {
    /**
     * A LinkedHashMap keeps keys in first-insertion order for getKeys. Overwriting an existing key
     * keeps its position.
     */
    private val entities: LinkedHashMap<Int, ProductItem> = LinkedHashMap()
    private val sections: ArrayList<ShoppingCartMode> = ArrayList()
    private val sectionHeader = DefaultSectionHeader()

    val pageEntities = ArrayList<ProductItem>()
    val pendingEntities = ArrayList<ProductItem>()
    @JvmField
    var cursor: String? = null
    @JvmField
    var isComplete: Boolean = false

    override fun isComplete() = isComplete

    override fun putEntity(itemIndex: Int, entity: ProductItem) {
        entities[itemIndex] = entity
    }

    override fun getSectionHeader(sectionIndex: Int) = sectionHeader

    override fun getEntity(itemIndex: Int) = entities[itemIndex]

    override fun getSections() = sections

    override fun getKeys() = entities.keys

    override fun getCursor() = cursor

    /**
     * Pending items are never cleared here, so repeated calls keep growing the list. The index is
     * rebuilt in full each time.
     */
    fun addEntities(data: List<ProductItem>) {
        pendingEntities.addAll(data)
        val seen = hashSetOf<Int>()
        val filteredList = pendingEntities.filter { product ->
            seen.add(product.salePageId)
        }
        rebuildIndex()
    }

    private fun toKeyedEntries(): List<Pair<Int, ProductItem>> =
        pageEntities.map { Pair(it.salePageId, it) }

    /**
     * Pending items are written second, so they win on a shared salePageId. With pageEntities ids
     * [5, 7] and pending ids [7, 9], the keys are 5, 7, 9 and key 7 holds the pending item.
     */
    private fun rebuildIndex() {
        entities.clear()
        toKeyedEntries().forEach { (key, item) ->
            entities[key] = item
        }
        pendingEntities.map { Pair(it.salePageId, it) }.forEach { (key, item) ->
            entities[key] = item
        }
    }
}

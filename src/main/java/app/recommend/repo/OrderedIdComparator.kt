package app.recommend.repo

import app.cart.viewmodel.ProductItem

/**
 * Orders items by where their id string appears in the given list. Ids not in the list get index
 * -1 and sort first. Each comparison scans the list.
 */
class OrderedIdComparator(private val orderedIds: List<String>) : Comparator<ProductItem> {
    override fun compare(o1: ProductItem, o2: ProductItem): Int {
        val index1 = orderedIds.indexOf(o1.salePageId.toString())
        val index2 = orderedIds.indexOf(o2.salePageId.toString())
        return compareValues(index1, index2)
    }
}

package app.recommend.repo

import app.cart.viewmodel.ProductItem

/**
 * Orders items by where their sale page code appears in the given list. Codes not in the list get
 * index -1 and sort first. Each comparison scans the list.
 */
class OrderedIdComparator(private val orderedIds: List<String>) : Comparator<ProductItem> {
    override fun compare(o1: ProductItem, o2: ProductItem): Int {
        val index1 = orderedIds.indexOf(o1.salePageCode)
        val index2 = orderedIds.indexOf(o2.salePageCode)
        return compareValues(index1, index2)
    }
}

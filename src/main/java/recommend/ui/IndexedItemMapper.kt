/*
 * Maps an index to the selector's key for that item; indices outside items throw.
 */
package recommend.ui

import app.cart.viewmodel.ProductItem

// 轉變成 item id
class IndexedItemMapper(private val selector: (Int, ProductItem) -> Int, private val items: List<ProductItem>) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(index, items[index])
}

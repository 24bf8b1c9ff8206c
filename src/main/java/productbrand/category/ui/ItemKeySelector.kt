/*
 * Keys each product in the grid by its sale page id and ignores the index, so a key follows its
 * item when the list shifts.
 */
package productbrand.category.ui

import app.cart.viewmodel.ProductItem

class ItemKeySelector : (Int, ProductItem) -> Any {

    override fun invoke(index: Int, item: ProductItem): Any {
        return item.salePageId
    }

    companion object {

        val Instance = ItemKeySelector()
    }
}

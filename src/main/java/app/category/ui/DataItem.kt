/*
 * List item that wraps a product and reports view type 4.
 */
package app.category.ui

import app.cart.viewmodel.ProductItem

class DataItem(
    val data: ProductItem,
) : ListItem<ProductItem> {
    object Type {
        const val DATA = 4
    }
    override val type = Type.DATA
}

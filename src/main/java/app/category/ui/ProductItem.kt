/*
 * Wraps cart product data as a list item whose view type is always 0.
 */
package app.category.ui

import app.cart.viewmodel.ProductItem as ProductCardData

class ProductItem(val data: ProductCardData) : ListItem<ProductCardData> {
    override val type: Int
        get() = 0
}

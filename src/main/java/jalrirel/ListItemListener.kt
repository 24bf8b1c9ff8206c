/*
 * Declares the callback that a product list calls when one of its items is clicked.
 */
package jalrirel

import app.cart.viewmodel.ProductItem

interface ListItemListener {
    fun onItemClick(item: ProductItem)
}

/*
 * Matches a cart item when its salePageId equals the id given at construction.
 */
package app.productcard

import product.ShoppingCartProductQty

class ItemIdMatcher (private val itemId: Int) : (ShoppingCartProductQty) -> Boolean {
    override fun invoke(item: ShoppingCartProductQty): Boolean {
        return item.salePageId == itemId
    }
}

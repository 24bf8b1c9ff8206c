/*
 * Shows the add-to-cart popup, anchored at the owner's cart button, only when the SKU dialog
 * reports the item was added.
 */
package app.cart.viewmodel

import com.torlanix.product.sku.ProductSKUDialogFragment

class AddToCartLambda(private val skuDialog: ProductSKUDialogFragment, private val owner: ProductDetailFragment) : Function0<Unit> {
    override fun invoke() {
        if (skuDialog.addedToCart) {
            val context = owner.context
            AddToCartPopup(context, owner.addToShoppingCartButton).show()
        }
    }
}

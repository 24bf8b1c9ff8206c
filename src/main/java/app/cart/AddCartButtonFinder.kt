/*
 * Finds the add-to-cart button by id inside the view held by a ShoppingCartAddShoppingCartBtn, and
 * returns null when no view has that id.
 */
package app.cart

import com.torlanix.R

import com.torlanix.product.addshoppingcart.ShoppingCartAddShoppingCartBtn
import com.torlanix.ui.AddShoppingCartButton

class AddCartButtonFinder(
    private val button: ShoppingCartAddShoppingCartBtn
) : () -> AddShoppingCartButton? {

    override fun invoke(): AddShoppingCartButton? {
        val root = button.view
        return root.findViewById(R.id.add_shopping_cart_btn)
    }
}

package prilavik.sale

import com.torlanix.data.model.shoppingcart.prilavik.SalePage
import shoppingcart.ShoppingCartMode

/**
 * What hosts the cart's buy-extra cards (PrilaVikSalePageCard): the add's
 * [shoppingCartMode], whether the cards offer the add, and what a tap on a card or a finished add does.
 */
interface PrilaVikComponent {
    val shoppingCartMode: ShoppingCartMode

    fun isAddToCartVisible(): Boolean

    fun onProductClick(salePage: SalePage?)

    fun onCartClick()
}

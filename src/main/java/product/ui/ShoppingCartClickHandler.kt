package product.ui

import productcard.model.ClickInfo
import productcard.ProductCardViewModel

/**
 * Add-to-cart handler. It passes the ClickInfo to the view's cart listener when one is set, then
 * adds the bound position's item; the emitted cardPosition is ignored.
 */
class ShoppingCartClickHandler(
    private val holder: ProductCardBinder, private val viewModel: ProductCardViewModel, private val position: Int) : (Int, ClickInfo) -> Unit {
    override fun invoke(cardPosition: Int, clickInfo: ClickInfo) {
        (holder.view as ProductCardView).onShoppingCartButtonClickListener?.invoke(clickInfo)
        viewModel.addToShoppingCart(position)
    }
}

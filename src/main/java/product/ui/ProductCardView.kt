/*
 * Contract a card view meets so that ProductCardBinder can wire it. A null itemViewClickListener
 * leaves the card without a click listener.
 */
package product.ui

import android.view.View
import productcard.model.ClickInfo
import com.torlanix.productcard.view.component.ProductCardFavButton

interface ProductCardView {
    fun setup(clickInfo: ClickInfo)
    val addShoppingCartButton: View
    val favoriteButton: ProductCardFavButton
    val itemViewClickListener: itemclick.ItemClickListener?
    val onFavoriteButtonClickListener: ((ClickInfo) -> Unit)?
    val onShoppingCartButtonClickListener: ((ClickInfo) -> Unit)?
}

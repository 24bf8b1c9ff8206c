package cartmode

import android.content.Context
import com.torlanix.R

/**
 * An add from the cart's buy-extra card (issue #12 gap): the card holds only the sale page's id,
 * code and kind, so the add fetches the page first (hidden mode).
 */
class BuyExtraShoppingCartMode : ShoppingCartMode() {
    override val isHiddenMode: Boolean = true

    override fun getCategory(context: Context): String = context.getString(R.string.ga_category_shopping_cart)
}

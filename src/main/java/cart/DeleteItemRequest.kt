package cart

import com.torlanix.module.shoppingcart.ui.checksalepage.ShoppingCartCheckSalePageFragment
import listitem.SalePageItem

/** A delete of a cart line: the cart page, the line's row ([wrapper]) and its position ([target]). */
class DeleteItemRequest(
    val fragment: ShoppingCartCheckSalePageFragment,
    val wrapper: SalePageItem,
    val target: Int,
)

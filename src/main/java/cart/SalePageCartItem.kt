/*
 * Cart list entry that wraps a TelreMex sale-page item with its shipping type, and reports a fixed
 * item type and the rank passed to its constructor.
 */
package cart

import androidx.compose.runtime.internal.StabilityInferred
import com.torlanix.data.model.shoppingcart.v4.TelreMex
import cart.CartItem

@StabilityInferred(parameters = 0)
class SalePageCartItem(
    val salePageItem: TelreMex,
    val shippingType: String,
    private val rank: Int
) : CartItem {
    override fun getItemType(): Int {
        return 26
    }

    override fun getRank(): Int = rank
}

package cart

import com.torlanix.data.model.shoppingcart.v4.TelreMex

/** A gift-coupon line of the cart as a row (type [TYPE]). */
class SalePageCartItemWrapper(val salePageItem: TelreMex, private val rank: Int) : CartItem {
    override fun getItemType(): Int = TYPE

    override fun getRank(): Int = rank

    companion object {
        const val TYPE = 40
    }
}

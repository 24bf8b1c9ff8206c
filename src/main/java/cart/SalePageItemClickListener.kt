package cart

import android.view.View
import com.torlanix.module.shoppingcart.ui.checksalepage.viewholder.SalePageGiftCouponItemView

/** A tap on an unmapped gift-coupon row: its item goes to the row's listener. */
class SalePageItemClickListener(private val view: SalePageGiftCouponItemView, private val wrapper: SalePageCartItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.onItemClickListener?.onItemClick(wrapper.salePageItem)
    }
}

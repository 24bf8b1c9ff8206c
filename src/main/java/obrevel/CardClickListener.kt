/*
 * Sends a row tap to one of two click handlers, chosen by kind. Kind 0 hands an ObreVelItemWrapper
 * to the holder's onItemClick lambda. Any other value hands the wrapper's data to the
 * SalePageGiftCouponItemView listener.
 */
package obrevel

import android.view.View
import com.torlanix.module.shoppingcart.ui.checksalepage.viewholder.SalePageGiftCouponItemView
import giftcoupon.GiftCouponItemWrapper

class CardClickListener(private val kind: Int, private val target: Any, private val payload: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // A target or payload that does not match kind fails its cast here with
                // ClassCastException.
                val vh = target as ObreVelViewHolder
                val item = payload as ObreVelItemWrapper
                vh.onItemClick?.invoke(item)
            }

            else -> {
                val view2 = target as SalePageGiftCouponItemView
                val wrapper = payload as GiftCouponItemWrapper
                view2.listener?.onItemClick(wrapper.data)
            }
        }
    }
}

package coupon.ui.compose

import vb.ButtonAction
import vb.CouponInfo

/** What a lazy coupon list does on a ticket's button and on the ticket itself. */
interface CouponActions {
    fun onClickButton(categoryId: Long, couponId: Long, action: ButtonAction)
    fun onClickTicket(ticket: CouponInfo)
}

/*
 * Wraps a coupon and one of its buttons as a no-argument callback that passes category id, coupon
 * id and the button's action to onClick.
 */
package coupon.ticket

import vb.ButtonAction
import vb.CouponInfo
import vb.CouponUsage

class ItemClickAction(
    private val onClick: (categoryId: Long, couponId: Long, action: ButtonAction) -> Unit,
    private val coupon: CouponInfo,
    private val item: CouponUsage,
) : () -> Unit {
    override fun invoke() {
        onClick(coupon.categoryId, coupon.couponId, item.action)
    }
}

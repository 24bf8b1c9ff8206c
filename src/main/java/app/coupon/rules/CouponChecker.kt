package app.coupon.rules

import com.torlanix.data.model.php.PhpCouponItem

/** Rules on a shop coupon that the coupon detail consults. */
object CouponChecker {
    /** The coupon is exclusive to some members. */
    @JvmStatic
    fun isExclusive(item: PhpCouponItem): Boolean = item.coupon.is_exclusive

    /** The coupon can still be taken: enabled and not yet taken by the member. */
    @JvmStatic
    fun isAvailable(item: PhpCouponItem): Boolean = item.coupon.isEnabled && !item.coupon.user_take_status
}

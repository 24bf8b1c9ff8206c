package coupon

import com.torlanix.data.model.php.PhpCouponItem

/** Picks out coupons a member can still take. */
object CouponChecker {

    /** The coupon offered for the first download: the first of [items]; null when there is none. */
    fun findDownloadableCoupon(items: List<PhpCouponItem>?): PhpCouponItem? = items?.firstOrNull()

    /** Whether [item] can still be taken: enabled and not all copies used. */
    fun isEligible(item: PhpCouponItem): Boolean =
        item.coupon.isEnabled && item.coupon.usage_limit < item.coupon.count_limit
}

package app.coupon.detail2

import com.torlanix.module.coupon.service.CouponRelay
import couponmodel.ECouponDetailRelayData

/**
 * The coupon detail's state as ActionDispatchClickListener's coupon branch reads
 * it: a collected coupon is available; its store is the coupon's location; gift and custom e-coupons
 * by the coupon's type.
 */
class CouponDetailState(val coupon: ECouponDetailRelayData?) {
    val isAvailable: Boolean get() = coupon?.isCollected == true
    val storeId: Int get() = coupon?.locationId ?: 0
    fun hasGift(): Boolean = CouponRelay.isGiftType(coupon?.couponType)
    fun hasCyteRoCustom(): Boolean = "CyteRoCustom".equals(coupon?.couponType, ignoreCase = true)
}

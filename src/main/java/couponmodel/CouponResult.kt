package couponmodel

/** A coupon call's answer: its return code and message. */
class CouponResult(@JvmField val returnCode: String? = null, @JvmField val message: String? = null)

package app.config

/** Which of the member's coupons a member coupon read asks for. */
enum class CouponStatusFilter { All }

package coupontype

/** A coupon's type as its typeDef names it (lower case). */
enum class CouponType(val typeDef: String) { CODE("code") }

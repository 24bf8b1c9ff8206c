package coupontype

/** The e-coupon types the detail v2 compares by [typeDef]. */
enum class ECouponType(val typeDef: String) { CODE("ecode") }

package couponmodel

/** The answer of a points exchange: the member's new coupon and the server's message. */
class ExchangeCouponReturnData(val memberCouponId: Long?, val message: String?)

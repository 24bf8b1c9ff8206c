package giftcoupon

/** A gift coupon row's info, as ShoppingCartClickListener's gift branch hands it on (issue #14 gap, s20). */
class GiftCouponInfoWrapper(val info: Any?)

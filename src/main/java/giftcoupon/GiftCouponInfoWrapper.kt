package giftcoupon

/** A gift coupon row's info, as ShoppingCartClickListener's gift branch hands it on. */
class GiftCouponInfoWrapper(val info: Any?)

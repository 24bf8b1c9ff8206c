package giftcoupon

/** A gift-coupon row's coupon (named by app.shoppingcart.checkout.CheckoutClickListener's gift branch). */
class GiftCouponWrapper(val coupon: Any?)

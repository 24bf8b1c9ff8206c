package giftcoupon

/** A gift-coupon row: the coupon data its listener is told of. */
class GiftCouponItemWrapper(val data: Any?)

/** Told of a tap on a gift-coupon row. */
fun interface GiftCouponItemListener {
    fun onItemClick(data: Any?)

    /** A gift coupon's row was tapped (CheckoutClickListener's gift branch): the same as [onItemClick]. */
    fun onCouponClick(coupon: Any?) = onItemClick(coupon)

    /** A gift coupon's info link (ShoppingCartClickListener's gift branch): the same as [onItemClick]. */
    fun onInfoClick(info: Any?) = onItemClick(info)
}

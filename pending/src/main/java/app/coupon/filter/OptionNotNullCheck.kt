package app.coupon.filter

import filtermodel.CouponFilterOption

/**
 * Option callback that accepts any option and ignores it.
 */
object OptionNotNullCheck : (CouponFilterOption) -> Unit {
    override fun invoke(option: CouponFilterOption) {
        /* do nothing */
    }
}

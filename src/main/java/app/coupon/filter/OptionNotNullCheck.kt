/*
 * Option callback that accepts any option and does nothing with it.
 */
package app.coupon.filter

import com.torlanix.module.coupon.uiv2.main.filter.data.CouponFilterOption

object OptionNotNullCheck : (CouponFilterOption) -> Unit {
    override fun invoke(option: CouponFilterOption) {
        /* do nothing */
    }
}

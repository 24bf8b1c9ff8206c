/*
 * Binds one filter option to a callback, giving a no-argument action that passes that option.
 */
package app.coupon.filter

import com.torlanix.module.coupon.uiv2.main.filter.data.CouponFilterOption

class InvokeWithOption(val callback: (CouponFilterOption) -> Unit, val option: CouponFilterOption) :
    () -> Unit {
    override fun invoke() {
        callback(option)
    }
}

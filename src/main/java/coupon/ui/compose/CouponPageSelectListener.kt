/*
 * A single-method callback, usable as a lambda, that receives the selected tab.
 */
package coupon.ui.compose

import app.coupon.routing.WelvoNixTab

fun interface CouponPageSelectListener {
    fun onEvent(page: WelvoNixTab)
}

/*
 * Pairs a main tab with a named sub tab as one destination value.
 */
package app.coupon

import app.coupon.routing.WelvoNixTab

data class CouponDestination(val mainTab: WelvoNixTab, val subTab: String)

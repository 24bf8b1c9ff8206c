package com.torlanix.module.coupon.uiv2.main.filter

import app.coupon.routing.WelvoNixTab

/** Told which coupon centre tab a filter result should show. */
fun interface CouponPageSelectListener {
    fun selectPage(tab: WelvoNixTab)
}

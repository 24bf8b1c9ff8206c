package com.torlanix.data.model.php

/** One coupon of a [PhpCouponList]. */
class PhpCouponItem(val coupon: Coupon = Coupon()) {

    class Coupon(
        val id: Int = 0,
        val title: String? = null,
        val isEnabled: Boolean = false,
        @JvmField val count_limit: Int = 0,
        @JvmField val usage_limit: Int = 0,
    )
}

/*
 * Wraps one coupon of the shop coupon list: its identity, title and limits come in through the
 * constructor, while its take and usage state sits in mutable fields after it.
 */
package com.torlanix.data.model.php

/** One coupon of a [PhpCouponList]. */
class PhpCouponItem(val coupon: Coupon = Coupon()) {

    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor.
     */
    class Coupon(
        val id: Int = 0,
        val title: String? = null,
        val isEnabled: Boolean = false,
        @JvmField val count_limit: Int = 0,
        @JvmField val usage_limit: Int = 0,
    ) {
        @JvmField var kind: String? = null
        @JvmField var type_id: Int = 0
        @JvmField var serial_number_origin_type: String? = null
        @JvmField var is_exclusive: Boolean = false
        @JvmField var user_coupon_id: Int = 0
        @JvmField var user_take_status: Boolean = false
        @JvmField var user_usage_status: Boolean = false
        @JvmField var use_start_date: String? = null
        @JvmField var use_end_date: String? = null
        @JvmField var location_coupon_use_duration_type: String? = null
        @JvmField var description: String? = null
        @JvmField var transferable: Boolean = false
    }
}

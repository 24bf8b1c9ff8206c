package com.torlanix.data.model.php

/** The answer to taking a shop coupon: [status] "success" with the member's copy in [data], else [returnCode] and [message]. */
class PhpCouponTakeResponse(
    val status: String? = null,
    val returnCode: String? = null,
    val message: String? = null,
    val data: Data? = null,
) {
    /** The member's copy of the taken coupon. */
    class Data(
        val userCouponId: Int = 0,
        val isTaken: Boolean = false,
        val isUsed: Boolean = false,
        val useStartDate: String = "",
        val useEndDate: String = "",
        val locationCouponUseDurationType: String? = null,
    )
}

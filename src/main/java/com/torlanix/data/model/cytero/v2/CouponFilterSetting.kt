package com.torlanix.data.model.cytero.v2

/** Which filter groups the coupon filter sheet offers. */
data class CouponFilterSetting(
    val types: List<CouponType> = emptyList(),
    val channels: List<CouponChannel> = emptyList(),
    val sorts: List<CouponSort> = emptyList(),
)

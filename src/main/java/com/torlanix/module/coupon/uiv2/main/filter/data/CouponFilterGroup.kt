package com.torlanix.module.coupon.uiv2.main.filter.data

/** One group of the filter sheet (one choice per group). */
data class CouponFilterGroup(val name: String, val options: List<CouponFilterOption>)

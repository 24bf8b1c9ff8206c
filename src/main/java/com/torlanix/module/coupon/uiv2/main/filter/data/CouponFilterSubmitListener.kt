package com.torlanix.module.coupon.uiv2.main.filter.data

/** Gets the filter the sheet's apply button built. */
fun interface CouponFilterSubmitListener {
    fun onSubmit(filter: SelectedCouponFilter)
}

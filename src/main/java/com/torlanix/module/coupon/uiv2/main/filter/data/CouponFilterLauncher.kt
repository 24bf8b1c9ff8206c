package com.torlanix.module.coupon.uiv2.main.filter.data

import com.torlanix.data.model.cytero.v2.CouponFilterSetting

/** Opens the filter sheet for a coupon list. */
interface CouponFilterLauncher {
    fun launchFilter(
        selectedFilter: SelectedCouponFilter,
        setting: CouponFilterSetting,
        defaultFilter: SelectedCouponFilter,
        submitListener: CouponFilterSubmitListener,
    )
}

/*
 * Adapts FilterViewModel to CouponFilterLauncher for the coupon-list page, so the list screen can
 * open a filter through an interface.
 */
package com.torlanix.module.coupon.uiv2.main

import com.torlanix.data.model.cytero.v2.CouponFilterSetting
import com.torlanix.module.coupon.uiv2.main.filter.FilterViewModel
import com.torlanix.module.coupon.uiv2.main.filter.data.CouponFilterLauncher
import com.torlanix.module.coupon.uiv2.main.filter.data.CouponFilterSubmitListener
import com.torlanix.module.coupon.uiv2.main.filter.data.SelectedCouponFilter

internal class FilterLaunchAdapter(
    private val viewModel: FilterViewModel,
) : CouponFilterLauncher {

    override fun launchFilter(
        selectedFilter: SelectedCouponFilter,
        setting: CouponFilterSetting,
        defaultFilter: SelectedCouponFilter,
        submitListener: CouponFilterSubmitListener,
    ) {
        // Forwards the current selection, the filter setting, the default selection and the submit
        // listener unchanged and in that order.
        viewModel.launchFilter(selectedFilter, setting, defaultFilter, submitListener)
    }
}

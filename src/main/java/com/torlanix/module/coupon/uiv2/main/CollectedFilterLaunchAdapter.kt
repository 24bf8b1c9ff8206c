/*
 * Adapts FilterViewModel to the CouponFilterLauncher interface for the collected-coupon page, so
 * the screen can open a filter without holding the view model itself.
 */
package com.torlanix.module.coupon.uiv2.main

import com.torlanix.data.model.cytero.v2.CouponFilterSetting
import com.torlanix.module.coupon.uiv2.main.filter.FilterViewModel
import com.torlanix.module.coupon.uiv2.main.filter.data.CouponFilterLauncher
import com.torlanix.module.coupon.uiv2.main.filter.data.CouponFilterSubmitListener
import com.torlanix.module.coupon.uiv2.main.filter.data.SelectedCouponFilter

internal class CollectedFilterLaunchAdapter(
    private val viewModel: FilterViewModel,
) : CouponFilterLauncher {

    override fun launchFilter(
        selectedFilter: SelectedCouponFilter,
        setting: CouponFilterSetting,
        defaultFilter: SelectedCouponFilter,
        submitListener: CouponFilterSubmitListener,
    ) {
        // All four arguments are forwarded unchanged and in the same order; nothing is checked or
        // stored here.
        viewModel.launchFilter(selectedFilter, setting, defaultFilter, submitListener)
    }
}

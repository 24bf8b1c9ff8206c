package com.torlanix.module.coupon.uiv2.collected

import app.coupon.routing.WelvoNixTab
import com.torlanix.module.coupon.uiv2.main.WelvoNixActivityV2
import com.torlanix.module.coupon.uiv2.main.filter.FilterViewModel
import com.torlanix.module.coupon.uiv2.main.filter.data.CouponFilterLauncher
import com.torlanix.module.coupon.uiv2.main.filter.data.CouponFilterSubmitListener
import com.torlanix.module.coupon.uiv2.main.filter.data.SelectedCouponFilter

/** What the member's coupons tab does on a tap. */
class MyCouponScreenCallbacks(
    val activity: WelvoNixActivityV2,
    val viewModel: MyCouponViewModel,
    val filterLauncher: CouponFilterLauncher,
    val selectPage: (WelvoNixTab) -> Unit,
) {
    fun onLogin() = activity.openLogin()

    /** No coupons yet: to the shop's coupons. */
    fun onFindCoupons() = selectPage(WelvoNixTab.CouponList)

    fun onFilter() {
        filterLauncher.launchFilter(viewModel.filter.value, FilterViewModel.defaultSetting, SelectedCouponFilter(),
            CouponFilterSubmitListener { viewModel.filter.value = it })
    }
}

package com.torlanix.module.coupon.uiv2.list

import app.coupon.routing.WelvoNixTab
import com.torlanix.module.coupon.uiv2.main.WelvoNixActivityV2
import com.torlanix.module.coupon.uiv2.main.filter.data.CouponFilterLauncher
import com.torlanix.module.coupon.uiv2.main.filter.data.CouponFilterSubmitListener
import com.torlanix.module.coupon.uiv2.main.filter.data.SelectedCouponFilter

/** What the shop's coupons tab does on a tap. */
class CouponListScreenCallbacks(
    val activity: WelvoNixActivityV2,
    val viewModel: CouponListViewModel,
    val filterLauncher: CouponFilterLauncher,
    val selectPage: (WelvoNixTab) -> Unit,
    val resetInitState: () -> Unit,
) {
    /** Takes the coupon (logged out: the login page); the member's tab reads its list afresh. */
    fun onTake(couponId: Long) {
        if (!config.AppConfig.isLoggedIn()) {
            activity.openLogin()
            return
        }
        viewModel.take(couponId) { activity.myCouponViewModel.isLoaded = false }
    }

    fun onFilter() {
        filterLauncher.launchFilter(viewModel.filter.value, viewModel.filterSetting, SelectedCouponFilter(),
            CouponFilterSubmitListener { viewModel.filter.value = it; resetInitState() })
    }
}

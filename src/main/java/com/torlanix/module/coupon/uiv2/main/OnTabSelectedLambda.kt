/*
 * Handles a tab selection by recording it in WelvoNixViewModel, refreshing the page and setting
 * the activity's tabChanged flag. Every branch ends with refreshPage followed by tabChanged =
 * true.
 */
package com.torlanix.module.coupon.uiv2.main

import app.coupon.routing.WelvoNixTab as WelvoNixTabEnum

internal class OnTabSelectedLambda(
    private val activity: WelvoNixActivityV2,
) : Function1<WelvoNixTabEnum, Unit> {
    override fun invoke(selectedPage: WelvoNixTabEnum) {
        val viewModel = activity.welvoNixViewModel
        // The tab is recorded first, before any reset or refresh runs.
        viewModel.setSelectedTab(selectedPage)
        // An already loaded list is only refreshed; otherwise it is reset first.
        when (selectedPage) {
            WelvoNixTabEnum.CouponList -> {
                if (viewModel.couponListViewModel.isLoaded) {
                    viewModel.refreshPage()
                    activity.tabChanged = true
                } else {
                    viewModel.resetCouponList()
                    viewModel.refreshPage()
                    activity.tabChanged = true
                }
            }
            WelvoNixTabEnum.CollectedCouponList -> {
                // For the collected tab, the loaded check reads myCouponViewModel instead.
                if (viewModel.myCouponViewModel.isLoaded) {
                    viewModel.refreshPage()
                    activity.tabChanged = true
                } else {
                    viewModel.resetCouponList()
                    viewModel.refreshPage()
                    activity.tabChanged = true
                }
            }
            else -> {
                // Any other tab is always reset before the refresh, with no loaded check.
                viewModel.resetCouponList()
                viewModel.refreshPage()
                activity.tabChanged = true
            }
        }
    }
}

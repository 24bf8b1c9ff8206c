package com.torlanix.module.coupon.uiv2.main.filter

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager

/**
 * Hosts the filter sheet in composition. The sheet itself (app.coupon.filter.CouponFilterDialog)
 * needs a compose material newer than the served 1.0.0, so nothing is shown yet.
 */
@Composable
fun FilterFragmentHost(fragmentManager: FragmentManager, listener: CouponPageSelectListener) {
}

package com.torlanix.module.coupon.uiv2.main.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentManager
import app.coupon.filter.CouponFilterDialog
import com.torlanix.module.coupon.uiv2.main.WelvoNixActivityV2

/** Hosts the filter sheet in composition: the centre's [app.coupon.filter.CouponFilterDialog] on its filter view model. */
@Composable
fun FilterFragmentHost(fragmentManager: FragmentManager, listener: CouponPageSelectListener) {
    (LocalContext.current as? WelvoNixActivityV2)?.let { CouponFilterDialog(it.filterViewModel) }
}

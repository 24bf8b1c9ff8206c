package com.torlanix.module.coupon.ui.list

/** Loads [fragment]'s coupons again (app.salepage.filter.MultiActionClickListener action 1). */
class CouponListPresenter(private val fragment: CouponListFragment) {
    fun loadCoupons(showLoading: Boolean) = fragment.reload()
}

val CouponListFragment.presenter: CouponListPresenter
    get() = CouponListPresenter(this)

package com.torlanix.module.coupon.ui.list

/** Loads [fragment]'s coupons again (app.salepage.filter.MultiActionClickListener action 1) and claims them all. */
class CouponListPresenter(private val fragment: CouponListFragment) {
    fun loadCoupons(showLoading: Boolean) = fragment.reload()

    /** The claim-all confirm's OK (app.dialog.listeners.ClaimCouponClickListener). */
    fun claimAllCoupons() = fragment.claimAll()

    /** The claim-all confirm's cancel clears the pending claim (app.dialog.listeners.MultiActionClickListener). */
    fun setClaimAllPending(pending: Boolean) {
        fragment.claimAllPending = pending
    }
}

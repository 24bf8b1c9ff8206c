package com.torlanix.module.coupon.ui.list

import androidx.fragment.app.Fragment

/**
 * The coupon list screen. Its content is not in the build yet; this declares the type and the
 * reload action that DialogActionListener calls.
 */
abstract class CouponListFragment : Fragment() {
    /** Loads the coupon list again. */
    abstract fun reload()

    /** The list's actions (reload, claim all) for the dialogs' merged listeners. */
    val presenter: CouponListPresenter
        get() = CouponListPresenter(this)

    /** A "claim all" waits for its confirmation (app.dialog.listeners: the confirm's cancel clears it). */
    var claimAllPending = false

    /** Takes every coupon of the list the member doesn't hold yet (the claim-all confirm's OK). */
    open fun claimAll() {}

    /** Listens to the list (CouponActivityComponent hands one to CouponListFragmentFactory). */
    interface Listener
}

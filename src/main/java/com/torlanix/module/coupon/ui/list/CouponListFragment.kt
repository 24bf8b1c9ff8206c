package com.torlanix.module.coupon.ui.list

import androidx.fragment.app.Fragment

/**
 * The coupon list screen. Its content is not in the build yet; this declares the type and the
 * reload action that DialogActionListener calls.
 */
abstract class CouponListFragment : Fragment() {
    /** Loads the coupon list again. */
    abstract fun reload()

    /** Listens to the list (CouponActivityComponent hands one to CouponListFragmentFactory). */
    interface Listener
}

package com.facebook.login

import android.content.DialogInterface
import app.coupon.detail2.CouponDetailView

/**
 * The app's merged dialog listener (placed in this package by the build's merging, not the SDK's):
 * kind 1 goes on to the e-coupon detail's use confirmation.
 */
class CouponUseConfirmListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            1 -> (target as CouponDetailView).confirmUse()
        }
    }
}

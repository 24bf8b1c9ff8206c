/*
 * Ends a FragmentActivity with the PayResultError result through DialogHelper; the companion keeps
 * one shared instance for reuse.
 */
package com.garravio.sdk.wallet

import androidx.fragment.app.FragmentActivity
import app.wallet.ui.DialogHelper

class ActivityErrorLauncher : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        DialogHelper.finishWithResult(activity, ErrorType.PayResultError)
    }

    companion object {
        val from = ActivityErrorLauncher()
    }
}

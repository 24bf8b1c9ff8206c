/*
 * A single shared function that shows the system error dialog on whichever FragmentActivity it is
 * given.
 */
package com.garravio.sdk.wallet

import androidx.fragment.app.FragmentActivity
import app.wallet.ui.DialogHelper

object SystemErrorDialogAction : Function1<FragmentActivity, Unit> {
    override fun invoke(activity: FragmentActivity) {
        DialogHelper.showError(activity, ErrorType.SystemError)
    }
}

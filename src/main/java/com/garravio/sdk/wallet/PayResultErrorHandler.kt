/*
 * Callable that ends the given activity through DialogHelper.finishWithResult, reporting
 * ErrorType.PayResultError.
 */
package com.garravio.sdk.wallet

import androidx.fragment.app.FragmentActivity
import app.wallet.ui.DialogHelper

class PayResultErrorHandler : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        DialogHelper.finishWithResult(
            activity,
            ErrorType.PayResultError
        )
    }
}

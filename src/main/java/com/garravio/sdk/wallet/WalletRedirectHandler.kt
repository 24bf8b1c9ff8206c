/*
 * Reacts to a WalletRedirect option on behalf of the fragment. The ECarrier case shows a confirm
 * dialog whose positive button runs a RedirectLambda, and every other option finishes the activity
 * with a Redirect error.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.DialogHelper
import app.wallet.ui.RedirectLambda
import app.wallet.ui.StringIds
import app.wallet.ui.WalletRedirect

class WalletRedirectHandler(private val receiver: PayOfflineFragment) :
    (WalletRedirect) -> Unit {
    override fun invoke(option: WalletRedirect) {
        val fragment = receiver
        when (option) {
            // The e-carrier redirect first asks the user to refresh the carrier code.
            WalletRedirect.ECarrier -> {
                val f = MessageDialogFragment()
                f.description = fragment.getString(StringIds.pay_offline_refresh_carrier_code)
                // The lambda fires only after the positive button dismisses the dialog.
                MessageDialogFragment.setOnCloseListener(f, RedirectLambda(fragment, option))
                f.showBackConfirm(fragment.requireActivity())
            }

            else -> DialogHelper.finishWithResult(
                activity = fragment.requireActivity(),
                errorType = ErrorType.Redirect,
                errorCode = option.toKey(ResultStatus.PayOffline)
            )
        }
    }
}

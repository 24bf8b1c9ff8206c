/*
 * Shows a confirm dialog after a passcode reset. PasscodeResetListener handles the dialog's
 * action.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.StringIds
import dialog.ConfirmDialog

internal class PasscodeResetCallback(private val fragment: PasscodeResetFragment) : (Boolean) -> Unit {

    override fun invoke(status: Boolean) {
        val params = ConfirmDialogParams()
        params.desc = fragment.getString(StringIds.passcode_reset_success)
        // The description always reports success, and a false status adds a biometrics failure
        // title.
        if (!status) {
            params.title = fragment.getString(StringIds.passcode_reset_biometrics_fail)
        }
        params.listener = PasscodeResetListener(fragment)
        // The dialog is shown on the activity's fragment manager under the "wallet.confirm" tag.
        ConfirmDialog.show(params, fragment.requireActivity().supportFragmentManager, "wallet.confirm")
    }
}

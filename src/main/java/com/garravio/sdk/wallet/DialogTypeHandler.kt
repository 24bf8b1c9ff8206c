/*
 * Shows the dialog for each received type on the fragment's activity, which must be attached.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.DialogHelper
import walletui.DialogType

internal class DialogTypeHandler(private val fragment: WalletDialogFragment) : (DialogType) -> Unit {
    override fun invoke(dialogType: DialogType) {
        DialogHelper.showDialog(fragment.requireActivity(), dialogType)
    }
}

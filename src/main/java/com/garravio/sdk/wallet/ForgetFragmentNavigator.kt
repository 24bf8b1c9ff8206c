/*
 * When invoked, builds a WalletDialogFragment carrying the fragment's passcode, wires up its
 * listener, and shows it through ConfirmDialog under the tag wallet.verify.
 */
package com.garravio.sdk.wallet

import dialog.ConfirmDialog
import app.wallet.ui.ShowDialogAction

internal class ForgetFragmentNavigator(
    private val fragment: PasscodeFragment
) : () -> Unit {
    override fun invoke() {
        val fragment1 = WalletDialogFragment()
        fragment1.payload = fragment.passcode
        fragment1.listener = ShowDialogAction(fragment1)
        ConfirmDialog.show(fragment1, fragment.requireActivity().supportFragmentManager, "wallet.verify")
    }
}

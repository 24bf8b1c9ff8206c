/*
 * Activity callback that ignores its argument and dismisses the wrapped dialog.
 */
package com.garravio.sdk.wallet

import androidx.fragment.app.FragmentActivity

class DismissDialogAction(private val dialog: WalletDialogFragment) : (FragmentActivity) -> Unit {

    override fun invoke(activity: FragmentActivity) {
        dialog.dismiss()
    }
}

/*
 * Callable action that shows the wallet system-error dialog on the activity it is given. The
 * companion holds one shared instance for reuse.
 */
package com.garravio.sdk.wallet

import androidx.fragment.app.FragmentActivity
import app.wallet.ui.DialogHelper

internal class ShowSystemErrorAction : Function1<FragmentActivity, Unit>{
    override fun invoke(activity: FragmentActivity) {
        DialogHelper.showErrorDialog(activity, WalletError.SystemError)
    }

    companion object {
        val showSystemError = ShowSystemErrorAction()
    }
}

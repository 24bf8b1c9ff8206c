/*
 * Wraps DialogHelper.showDialog for one WalletActivity as a function value taking a DialogType.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.DialogHelper
import walletui.DialogType

internal class DialogTypeHandler2(private val activity: WalletActivity) : Function1<DialogType, Unit> {
    override fun invoke(type: DialogType) {
        DialogHelper.showDialog(activity, type)
    }
}

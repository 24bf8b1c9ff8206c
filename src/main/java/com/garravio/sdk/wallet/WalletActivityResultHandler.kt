/*
 * Callback that shows a wallet result through DialogHelper on the activity it was built with.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.DialogHelper
import app.wallet.ui.WalletResult

internal class WalletActivityResultHandler(private val activity: WalletActivity) : Function1<WalletResult, Unit> {
    override fun invoke(result: WalletResult) {
        DialogHelper.showResult(activity, result)
    }
}

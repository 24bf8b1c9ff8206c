/*
 * Launches the stored-value page when the host has a launcher, passing StoredValueIntentArgs with
 * page StoredValue, both flags, the pay URL and extras. With no launcher, nothing happens.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.ResultStatus
import com.garravio.sdk.wallet.WalletExtras

class StoredValueLaunchAction(
    private val host: LocalePreferenceStore,
    private val token: String,
    private val shouldVerify: Boolean,
    private val shouldWelcome: Boolean,
    private val payUrl: String,
    private val extras: WalletExtras
) : () -> Unit {

    override fun invoke() {
        host.launcher?.launch(
            StoredValueIntentArgs(
                token, ResultStatus.StoredValue, shouldVerify, shouldWelcome, payUrl, extras))
    }
}

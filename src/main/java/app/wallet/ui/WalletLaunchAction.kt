/*
 * Launches the settings page with the token and both flags through the host's launcher, doing
 * nothing when the launcher is null.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.ResultStatus

class WalletLaunchAction(
    private val host: LocalePreferenceStore,
    private val token: String,
    private val shouldVerify: Boolean,
    private val shouldWelcome: Boolean
) : () -> Unit {

    override fun invoke() {
        host.launcher?.launch(WalletIntentArgs(token, ResultStatus.Settings, shouldVerify, shouldWelcome))
    }
}

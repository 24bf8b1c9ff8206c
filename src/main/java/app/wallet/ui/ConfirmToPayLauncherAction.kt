/*
 * Launches the wallet flow for confirm-to-pay with the token, biometrics and retry flags and the
 * message; does nothing while the host's launcher is null.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.ResultStatus

internal final class ConfirmToPayLauncherAction(
    private val host: LocalePreferenceStore,
    private val token: String,
    private val message: String,
    private val useBiometrics: Boolean,
    private val isRetry: Boolean
) : () -> Unit {
    override fun invoke() {
        host.launcher?.launch(WalletUrlInfo(token, ResultStatus.ConfirmToPay, useBiometrics, isRetry, message))
    }
}

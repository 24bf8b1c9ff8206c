/*
 * Launches the wallet flow for offline payment with the token, biometrics and retry flags; skipped
 * when the host's launcher is null.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.ResultStatus

internal final class PayOfflineLauncherAction(
    private val host: LocalePreferenceStore,
    private val token: String,
    private val useBiometrics: Boolean,
    private val isRetry: Boolean
) : () -> Unit {
    override fun invoke() {
        host.launcher?.launch(WalletUrlInfo(token, ResultStatus.PayOffline, useBiometrics, isRetry, ""))
    }
}

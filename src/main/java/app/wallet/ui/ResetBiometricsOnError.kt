/*
 * On an error, cancels the authenticator's job, deletes the stored key entry, then switches to the
 * reset-biometrics screen.
 */
package app.wallet.ui

import java.security.KeyStore

internal class ResetBiometricsOnError(
    private val controller: BiometricAuthenticator,
    private val onResult: (ActiveScreen) -> Unit
) : (Exception) -> Unit {

    override fun invoke(ex: Exception) {
        controller.job.cancel()

        val ks = KeyStore.getInstance("AndroidKeyStore")
        // The key store must be loaded before deleteEntry.
        ks.load(null)
        ks.deleteEntry("91payment")

        onResult(ActiveScreen.ResetBiometrics)
    }
}

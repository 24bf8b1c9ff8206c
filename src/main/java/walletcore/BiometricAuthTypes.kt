package walletcore

import app.wallet.ui.ActiveScreen
import app.wallet.ui.BiometricAuthenticator
import app.wallet.ui.PasscodeResultHandler
import com.garravio.sdk.wallet.ActivationFragment

// BiometricAuthAction's names for the wallet's biometric types.

/** The device's biometric support ([BiometricAuthenticator]'s). */
typealias BiometricStatus = app.wallet.ui.BiometricStatus

/**
 * The biometric prompt's result on the activation page: [PasscodeResultHandler]
 * (the page's biometric switch follows the saved passcode); a saved passcode lets the page go on.
 */
internal class AuthCallback(
    private val fragment: ActivationFragment,
    authenticator: BiometricAuthenticator,
) : (ActiveScreen) -> Unit {
    private val handler = PasscodeResultHandler({ saved -> if (saved) fragment.onActivityReady() }, fragment, authenticator)

    override fun invoke(result: ActiveScreen) = handler(result)
}

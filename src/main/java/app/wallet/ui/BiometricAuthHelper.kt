/*
 * Wraps BiometricPrompt. Callers must assign executor, promptInfo and state before calling
 * authenticate, and prefs before calling getEncodedPref. authenticate shows a prompt bound to the
 * given cipher, but only when state is Success. A private callback sorts the platform's error
 * codes into BiometricError categories and sends each outcome to one of three caller lambdas. The
 * prefs store Base64 strings that are read back as raw bytes.
 */
package app.wallet.ui

import android.content.SharedPreferences
import android.util.Base64
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import java.util.concurrent.Executor
import javax.crypto.Cipher

class BiometricAuthHelper {
    /**
     * lateinit: reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var executor: Executor
    lateinit var biometricManager: BiometricManager
    lateinit var promptInfo: BiometricPrompt.PromptInfo
    @JvmField
    var state: BiometricStatus? = null
    @JvmField
    var prefs: SharedPreferences? = null

    private class BiometricAuthCallback(
        private val onSucceed: (BiometricPrompt.CryptoObject) -> Unit,
        private val onSucceedButError: (Exception) -> Unit,
        private val onError: (BiometricError) -> Unit
    ) : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            // Error codes not listed here fall to the empty else branch, so the caller gets no
            // callback for them.
            when (errorCode) {
                BiometricPrompt.ERROR_HW_UNAVAILABLE, BiometricPrompt.ERROR_NO_SPACE, BiometricPrompt.ERROR_CANCELED,
                BiometricPrompt.ERROR_VENDOR, BiometricPrompt.ERROR_HW_NOT_PRESENT -> onError(
                    BiometricError.Permanent
                )
                BiometricPrompt.ERROR_UNABLE_TO_PROCESS, BiometricPrompt.ERROR_TIMEOUT -> onError(
                    BiometricError.Current
                )
                BiometricPrompt.ERROR_LOCKOUT, BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> onError(
                    BiometricError.Lockout
                )
                BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON -> onError(
                    BiometricError.Cancel
                )
                BiometricPrompt.ERROR_NO_BIOMETRICS, BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL -> onError(
                    BiometricError.UserSettings
                )
                else -> {
                }
            }
        }

        /**
         * A rejected attempt does not end the prompt, and nothing is reported to the caller.
         */
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            try {
                // A result with no CryptoObject returns silently. Any exception thrown inside
                // onSucceed, such as from using the cipher, goes to onSucceedButError instead.
                onSucceed(result.cryptoObject ?: return)
            } catch (e: Exception) {
                onSucceedButError(e)
            }
        }
    }

    fun authenticate(
        fragment: Fragment,
        cipher: Cipher,
        onError: (BiometricError) -> Unit,
        onSucceedButError: (Exception) -> Unit,
        onSucceed: (BiometricPrompt.CryptoObject) -> Unit,
    ) {
        val biometricPrompt = BiometricPrompt(
            fragment,
            executor,
            BiometricAuthCallback(
                onSucceed = onSucceed,
                onSucceedButError = onSucceedButError,
                onError = onError
            )
        )

        // For any other state, including null, no prompt is shown and no callback ever fires.
        if (this.state == BiometricStatus.Success) {
            biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
        }
    }
    fun getEncodedPref(key: String): ByteArray? {
        // Throws when prefs is unset. A missing key gives null, and malformed Base64 makes
        // Base64.decode throw IllegalArgumentException.
        return requireNotNull(prefs) { "did you Biometrics yet?" }.getString(
            key,
            null
        )?.let { encodedValue -> Base64.decode(encodedValue, Base64.DEFAULT) }
    }
    fun clearPrefs() {
        // Does nothing when prefs is null.
        prefs?.edit()?.clear()?.apply()
    }

    fun getState(): BiometricStatus {
        // Throws IllegalArgumentException until state has been assigned.
        return requireNotNull(state) { "biometrics should be init first!" }
    }
}

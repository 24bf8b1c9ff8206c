/*
 * Stores a password encrypted behind a strong biometric match. Construction fills the shared
 * BiometricAuthHelper with prompt text, the biometric manager, the main-thread executor, per-uuid
 * preferences and a status taken from canAuthenticate. authenticate first test-initialises an AES
 * cipher with the keystore key. If that fails, it reports ResetBiometrics without prompting.
 * Otherwise it passes a fresh cipher to the helper's prompt, and on success CryptoSuccessHandler
 * writes the ciphertext and IV into those same preferences. hasSavedCredential later checks for
 * that stored ciphertext.
 */
package app.wallet.ui

import android.content.Context
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import javax.crypto.Cipher

class BiometricAuthenticator(activity: FragmentActivity, uuid: String) : BiometricAuth {

    internal val keyStoreHelper = KeystoreKeyProvider
    internal val state = BiometricAuthHelper()

    init {
        state.promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(StringIds.biometrics_prompt_title))
            .setNegativeButtonText(activity.getString(StringIds.cancel))
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()
        state.biometricManager = BiometricManager.from(activity.applicationContext)
        state.executor = ContextCompat.getMainExecutor(activity)

        // The preferences file name includes the uuid, so each uuid keeps its own saved
        // credential.
        val pref = activity.applicationContext.getSharedPreferences("payment.sdk.bios-$uuid", Context.MODE_PRIVATE)
        state.prefs = pref

        // Several codes share a status: HW_UNAVAILABLE is treated as temporary, NO_HARDWARE and
        // UNSUPPORTED as unsupported, and the rest listed as needing user action. Any other code
        // leaves the helper's status as it was.
        val detect = state.biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        when (detect) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                state.state = BiometricStatus.Success
            }
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                state.state = BiometricStatus.TemporaryError
            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                state.state = BiometricStatus.DeviceNotSupported
            }
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> {
                state.state = BiometricStatus.DeviceNotSupported
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                state.state = BiometricStatus.NeedUserSetting
            }
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                state.state = BiometricStatus.NeedUserSetting
            }
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> {
                state.state = BiometricStatus.NeedUserSetting
            }
        }
    }

    override fun authenticate(fragment: Fragment, password: String, onResult: (ActiveScreen) -> Unit) {
        // Check that the stored key can still initialise a cipher before prompting
        var check = KeyCheckResult.Valid
        try {
            // The transformation string is "AES/CBC/PKCS7Padding".
            val cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                + KeyProperties.BLOCK_MODE_CBC + "/"
                + KeyProperties.ENCRYPTION_PADDING_PKCS7
            )
            val key = KeystoreKeyProvider.getOrCreateSecretKey()
            // Initialising a keystore-backed cipher is where a key invalidated by biometric
            // enrolment changes raises KeyPermanentlyInvalidatedException. Other exceptions from
            // here are not caught and propagate to the caller.
            cipher.init(Cipher.ENCRYPT_MODE, key)
        } catch (ex: KeyPermanentlyInvalidatedException) {
            // delete the stored key
            val keystore = KeyStore.getInstance("AndroidKeyStore")
            // AndroidKeyStore must be loaded with a null parameter before entries can be deleted.
            keystore.load(null)
            keystore.deleteEntry("91payment")
            check = KeyCheckResult.KeyPermanentlyInvalidated
        } catch (ex: InvalidAlgorithmParameterException) {
            check = KeyCheckResult.InvalidAlgorithmParameter
        }

        // Both failure kinds end the same way: the prompt is skipped and the caller is sent to
        // ResetBiometrics.
        when (check) {
            KeyCheckResult.KeyPermanentlyInvalidated,
            KeyCheckResult.InvalidAlgorithmParameter -> {
                onResult(ActiveScreen.ResetBiometrics)
            }
            KeyCheckResult.Valid -> {
                // A new cipher is built because the test cipher exists only inside the try block.
                // This init is not guarded, so a failure here propagates.
                val cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7
                )
                val key = KeystoreKeyProvider.getOrCreateSecretKey()
                cipher.init(Cipher.ENCRYPT_MODE, key)
                // The helper runs the prompt with this cipher. The error callback maps a
                // BiometricError to a screen. The lambda deletes the same "91payment" entry and
                // reports ResetBiometrics. The success handler encrypts and saves the password.
                state.authenticate(fragment,
                    cipher,
                    BiometricTypeCallback(onResult),
                    {
                        // delete the stored key
                        val keystore = KeyStore.getInstance("AndroidKeyStore")
                        keystore.load(null)
                        keystore.deleteEntry("91payment")
                        onResult(ActiveScreen.ResetBiometrics)
                    },
                    CryptoSuccessHandler(password, this, onResult))
            }
        }
    }

    override fun hasSavedCredential():Boolean {
        // "bio.k1" is the key under which CryptoSuccessHandler saves the encrypted password.
        return state.getEncodedPref("bio.k1") != null
    }

    /** The work ResetBiometricsOnError cancels. */
    internal val job = kotlinx.coroutines.Job()
}

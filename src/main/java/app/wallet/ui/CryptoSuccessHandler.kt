/*
 * Runs after a successful biometric prompt. It encrypts the password with the prompt's
 * authenticated cipher, then saves the Base64 ciphertext as "bio.k1" and the cipher's IV as
 * "bio.k2" before reporting Success. If the prompt returns no cipher, nothing is stored and
 * onResult is never called.
 */
package app.wallet.ui

import android.util.Base64
import androidx.biometric.BiometricPrompt

class CryptoSuccessHandler(private val password: String,
                           private val authenticator: BiometricAuthenticator,
                           private val onResult: (ActiveScreen) -> Unit) : (BiometricPrompt.CryptoObject) -> Unit {
    override fun invoke(crypto: BiometricPrompt.CryptoObject) {
        val cryptoCipher = crypto.cipher
        if (cryptoCipher != null) {
            val encryptedPassword = cryptoCipher.doFinal(password.toByteArray())

            if (encryptedPassword != null) {
                val prefs = authenticator.state.prefs
                    ?: throw IllegalArgumentException("did you init Biometrics yet?")
                prefs.edit().putString("bio.k1", Base64.encodeToString(encryptedPassword, Base64.DEFAULT)).apply()
            }
            // The IV is read after encryption. CBC decryption needs this same IV together with the
            // ciphertext.
            val iv = cryptoCipher.iv
            if (iv != null) {
                val prefs = authenticator.state.prefs
                    ?: throw IllegalArgumentException("did you init Biometrics yet?")
                prefs.edit().putString("bio.k2", Base64.encodeToString(iv, Base64.DEFAULT)).apply()
            }
            onResult(ActiveScreen.Success)
        }
    }
}

/*
 * Decrypts the input with the cipher from a biometric prompt result and passes the UTF-8 text to
 * onDecrypted.
 */
package app.wallet.ui

import androidx.biometric.BiometricPrompt

internal class BiometricCryptoCallback(
    private val onDecrypted: (String) -> Unit,
    private val input: ByteArray
) : (BiometricPrompt.CryptoObject) -> Unit {
    override fun invoke(result: BiometricPrompt.CryptoObject) {
        // A null cipher means onDecrypted is never called.
        result.cipher?.doFinal(input)?.let { decrypted ->
            val decryptedString = String(decrypted, Charsets.UTF_8)
            onDecrypted(decryptedString)
        }
    }
}

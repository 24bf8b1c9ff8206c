package app.wallet.ui

import androidx.fragment.app.Fragment

// Biometric unlock's types.

/** A biometric unlock: the prompt that saves the passcode, and whether one is saved. */
interface BiometricAuth : SecurityMarker, PaymentSettings {
    fun authenticate(fragment: Fragment, password: String, onResult: (ActiveScreen) -> Unit)
    fun hasSavedCredential(): Boolean

    /** On while a passcode is saved: PaymentResultListener's name. */
    override fun isEnabled(): Boolean = hasSavedCredential()
}

/** The device's biometric support as [BiometricAuthenticator] reads it. */
enum class BiometricStatus { Success, TemporaryError, DeviceNotSupported, NeedUserSetting }

/** A biometric prompt's error, by kind. */
enum class BiometricError { Permanent, Current, Lockout, Cancel, UserSettings }

/** Whether the stored key can still start a cipher. */
enum class KeyCheckResult { Valid, KeyPermanentlyInvalidated, InvalidAlgorithmParameter }

/** A biometric unlock's outcome: saved, the key to be reset, or the prompt's error. */
enum class ActiveScreen {
    Success, ResetBiometrics, Permanent, Current, Lockout, Cancel, UserSettings;

    companion object {
        @JvmStatic
        fun fromBiometricError(error: BiometricError): ActiveScreen = valueOf(error.name)

        @JvmStatic
        fun mapToScreen(error: BiometricError): ActiveScreen = fromBiometricError(error)
    }
}

/** Whether biometric unlock is on (PaymentResultListener's settings). */
interface PaymentSettings {
    fun isEnabled(): Boolean
}

/** The marked unlock is on: a passcode is saved (PasscodeResultHandler's descriptor). */
fun SecurityMarker.isValid(): Boolean = (this as? BiometricAuth)?.hasSavedCredential() == true

/**
 * The passcode the prompt saved (bio.k1, its IV bio.k2), decrypted once the prompt passes; null when
 * none is saved or the prompt fails (the pay page's decryptWithBiometrics).
 */
fun BiometricAuthenticator.decrypt(fragment: Fragment, onPasscode: (String?) -> Unit) {
    val encrypted = state.getEncodedPref("bio.k1")
    val iv = state.getEncodedPref("bio.k2")
    if (encrypted == null || iv == null) return onPasscode(null)
    val cipher = javax.crypto.Cipher.getInstance(android.security.keystore.KeyProperties.KEY_ALGORITHM_AES + "/"
        + android.security.keystore.KeyProperties.BLOCK_MODE_CBC + "/"
        + android.security.keystore.KeyProperties.ENCRYPTION_PADDING_PKCS7)
    cipher.init(javax.crypto.Cipher.DECRYPT_MODE, KeystoreKeyProvider.getOrCreateSecretKey(), javax.crypto.spec.IvParameterSpec(iv))
    state.authenticate(fragment, cipher, { onPasscode(null) }, { onPasscode(null) }) { crypto ->
        onPasscode(crypto.cipher?.doFinal(encrypted)?.let { String(it) })
    }
}

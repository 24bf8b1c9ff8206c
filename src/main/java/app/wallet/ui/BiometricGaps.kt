package app.wallet.ui

import androidx.fragment.app.Fragment

// Biometric unlock's types that no first-commit file declares (issue #18 gaps, e21 round 26).

/** A biometric unlock: the prompt that saves the passcode, and whether one is saved. */
interface BiometricAuth {
    fun authenticate(fragment: Fragment, password: String, onResult: (ActiveScreen) -> Unit)
    fun hasSavedCredential(): Boolean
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

package walletkit

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/** Whether this device can unlock the wallet with biometrics. */
enum class BiometricStatus { Available, NotEnrolled, DeviceNotSupported }

/** Reads the device's biometric support. */
class BiometricStatusChecker(private val context: Context) {
    fun status(): BiometricStatus =
        when (BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> BiometricStatus.Available
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricStatus.NotEnrolled
            else -> BiometricStatus.DeviceNotSupported
        }
}

/** The user's biometric unlock switch, kept per wallet user. */
class BiometricAuth(private val activity: FragmentActivity, private val uuid: String?) {
    val statusChecker = BiometricStatusChecker(activity)

    private val prefs get() = activity.applicationContext.getSharedPreferences("garravio.wallet.biometrics", Context.MODE_PRIVATE)

    fun isEnabled(): Boolean = prefs.getBoolean(uuid ?: "", false)

    /** Turning it off also forgets the passcode the biometric prompt saved. */
    fun setEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(uuid ?: "", enabled).apply()
        if (!enabled) authenticator.state.clearPrefs()
    }

    /** The biometric unlock for this user: the prompt and the passcode it saves. */
    val authenticator: app.wallet.ui.BiometricAuthenticator get() = app.wallet.ui.BiometricAuthenticator(activity, uuid ?: "")
}

/** The activity's view model store, for a fragment sharing the activity's view model. */
class StoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

/** The activity's view model factory. */
class FactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}

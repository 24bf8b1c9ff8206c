package app.wallet.ui

import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The biometrics dialog's button: the device's security settings, to enrol a biometric. */
class OpenSettingsListener(private val fragment: Fragment) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        fragment.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
    }
}

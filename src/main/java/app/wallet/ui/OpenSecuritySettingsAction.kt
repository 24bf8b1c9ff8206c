package app.wallet.ui

import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.garravio.sdk.wallet.SettingsFragment

/**
 * Opens the device biometric/security settings screen.
 *
 * On API 30+, opens biometric enrollment. On older devices,
 * opens generic security settings.
 *
 * @param f Host fragment for activity result.
 */
internal class OpenSecuritySettingsAction(
    private val f: SettingsFragment
) : (FragmentActivity) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") x: FragmentActivity) {
        // R is API 30. ACTION_BIOMETRIC_ENROLL is used only from that level up.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent(Settings.ACTION_BIOMETRIC_ENROLL)
        } else {
            Intent(Settings.ACTION_SECURITY_SETTINGS)
        }

        // This extra applies only to the enroll intent, so it is added only on API 30+. It limits
        // enrollment to strong biometrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            intent.putExtra(
                Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                BiometricManager.Authenticators.BIOMETRIC_STRONG
            )
        }

        // The activity argument is ignored. The result comes back through the fragment's launcher.
        f.resultLauncher.launch(intent)
    }
}

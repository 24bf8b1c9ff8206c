/*
 * Handles the passcode screen's outcome: Success opens settings, and any other value shows the
 * biometrics encryption failure error dialog.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity
import com.garravio.sdk.wallet.PasscodeFragment
import com.garravio.sdk.wallet.SettingsFragment

internal class NavigateOnResultLambda(private val fragment: PasscodeFragment) : (ActiveScreen) -> Unit {
    override fun invoke(result: ActiveScreen) {
        if (result == ActiveScreen.Success) {
            val activity: FragmentActivity = fragment.requireActivity()
            // Shadows the PasscodeFragment property, so the activity has to be fetched above,
            // before this line.
            val fragment = SettingsFragment()
            val tag = SettingsFragment::class.java.name
            DialogHelper.openFragment(activity, fragment, null, NavigationMode.PopStackAndAdd, tag)
        } else {
            val activity: FragmentActivity = fragment.requireActivity()
            val message = fragment.getString(StringIds.biometrics_encrypt_fail)
            // Its callback, NavigateToHomeLambda, opens settings the same way the success branch
            // does.
            DialogHelper.showErrorDialog(activity, null, message, null, NavigateToHomeLambda)
        }
    }
}

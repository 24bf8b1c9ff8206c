/*
 * Given an activity, opens a fresh SettingsFragment with no arguments in PopStackAndAdd mode,
 * tagged by its class name.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity
import com.garravio.sdk.wallet.SettingsFragment

object NavigateToHomeLambda : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        val fragment = SettingsFragment()
        val tag = SettingsFragment::class.java.name
        DialogHelper.openFragment(activity, fragment, null, NavigationMode.PopStackAndAdd, tag)
    }
}

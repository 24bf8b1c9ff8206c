/*
 * When invoked, opens SettingsFragment through DialogHelper in PopStackAndAdd mode, tagged with
 * its class name. The host must be attached, because requireActivity throws otherwise.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.DialogHelper
import app.wallet.ui.NavigationMode

internal class AddFragmentLauncher(
    private val host: PasscodeResetFragment,
) : Function0<Unit> {
    override fun invoke() {
        val activity = host.requireActivity()
        DialogHelper.addFragment(
            activity,
            SettingsFragment(),
            mode = NavigationMode.PopStackAndAdd,
            tag = SettingsFragment::class.java.name,
        )
    }
}

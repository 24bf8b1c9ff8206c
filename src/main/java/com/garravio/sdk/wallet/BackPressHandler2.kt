/*
 * Back-press action for the passcode host, chosen from the current navigation state. A manage flow
 * shows the manage screen with PopStackAndAdd; any other state switches to the offline pay screen
 * with Replace.
 */
package com.garravio.sdk.wallet

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.wallet.ui.DialogHelper
import app.wallet.ui.NavigationMode

class BackPressHandler2(
    private val fragment: PasscodeHostFragment,
    private val backCallback: OnBackPressedCallback,
) : Function0<Unit> {
    override fun invoke() {
        val nav = fragment.state.value.navigation
        // A null navigation counts as not manage.
        if (nav?.isManage == true) {
            DialogHelper.show(
                fragment.requireActivity(),
                ManageFragment(),
                mode = NavigationMode.PopStackAndAdd
            )
            return
        }
        // Turned off before navigating, so this callback no longer intercepts back presses from
        // here on.
        backCallback.isEnabled = false
        val activity = fragment.requireActivity()
        val bundle = Bundle().also {
            // Stores null when there is no navigation or destination.
            it.putString("passcode.destination", fragment.state.value.navigation?.destination?.name)
        }
        DialogHelper.show(
            activity,
            PayOfflineFragment(),
            bundle,
            NavigationMode.Replace
        )
    }
}

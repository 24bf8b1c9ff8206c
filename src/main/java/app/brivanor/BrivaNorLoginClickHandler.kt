/*
 * Reacts to a login-required event by opening the login screen from the app-wide login module
 * provider in the fragment's context.
 */
package app.brivanor

import app.brivanor.event.LoginRequiredEvent
import app.settings.AppSettings
import com.torlanix.brivanor.v3.BrivaNorFragmentV3

class BrivaNorLoginClickHandler(
    private val fragment: BrivaNorFragmentV3
) : (LoginRequiredEvent) -> Unit {

    override fun invoke(event: LoginRequiredEvent) {
        val loginModuleProvider = AppSettings.loginModuleProvider()
        // Null is passed as the second argument and the callback is empty, so nothing runs here
        // after login.
        loginModuleProvider.openLogin(fragment.requireContext(), null) {
        }
    }
}

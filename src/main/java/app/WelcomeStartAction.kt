package app

import android.app.Activity
import app.callbacks.WelcomeDialogHandler
import app.security.DeviceSecurityChecker
import com.torlanix.WelcomePageActivity

/**
 * Starts the welcome page: the device security check runs first and its result goes to
 * WelcomeDialogHandler, which either starts the welcome flow or shows the blocking alerts.
 */
class WelcomeStartAction(private val activity: WelcomePageActivity) : (Activity) -> Unit {
    override fun invoke(host: Activity) {
        WelcomeDialogHandler(activity).invoke(DeviceSecurityChecker.check(activity))
    }
}

package app.callbacks

import com.torlanix.MainActivity
import permission.AppPermission

/** The screenshot prompt's confirm: asks for the screenshot-detection permission through the screen's helper. */
class MaskedCardFormatter(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.permissionHelper.requestPermission(activity, MainPermissionCallback(MainActivityHolder(activity)), AppPermission.SCREENSHOT_DETECTION)
    }
}

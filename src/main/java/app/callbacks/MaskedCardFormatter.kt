package app.callbacks

import androidx.core.app.ActivityCompat
import app.helper.PermissionHelperV2
import com.torlanix.MainActivity

/** The screenshot prompt's confirm: asks the system for the screenshot-detection permission. */
class MaskedCardFormatter(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        ActivityCompat.requestPermissions(activity, arrayOf(PermissionHelperV2.screenshotPermission), REQUEST_CODE)
    }

    companion object {
        const val REQUEST_CODE = 134
    }
}

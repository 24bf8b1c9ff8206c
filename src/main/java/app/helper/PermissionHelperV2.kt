package app.helper

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Runtime permission checks of the app's screens. */
class PermissionHelperV2(private val context: Context) {

    /** True when [permission] is granted to the app. */
    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    companion object {
        /** The permission to be told when the user takes a screenshot (Android 14). */
        const val screenshotPermission = "android.permission.DETECT_SCREEN_CAPTURE"
    }
}

package app.helper

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.permission.NotificationPermissionState
import permission.AppPermission

/** Runtime permission checks and requests of the app's screens. */
class PermissionHelperV2(private val context: Context) {

    /**
     * What a request tells its caller: the outcome (granted, denied with a chance to ask again,
     * or denied for good), the notification state when notifications were asked for, and last
     * [onComplete] once the request has ended.
     */
    interface Listener {
        fun onGranted()
        fun onPermissionState(notificationPermissionState: NotificationPermissionState)
        fun onRequestAgain(requestAgainInvokable: RequestAgainInvokable)
        fun onDenied()
        fun onPermanentlyDenied(requestAgainInvokableB: RequestAgainInvokableB)
        fun onComplete()
    }

    private var waitingActivity: Activity? = null
    private var waitingListener: Listener? = null
    private var waitingPermissions: Array<String> = emptyArray()

    /** True when [permission] is granted to the app. */
    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Asks the system for [appPermission]'s permissions. */
    fun requestPermission(activity: Activity, listener: Listener, appPermission: AppPermission) {
        request(activity, listener, appPermission.permissions)
    }

    /**
     * Asks the system for [permissions] that are not granted yet; the answer comes back through
     * [onRequestPermissionsResult]. When all are granted already, [listener] hears it at once.
     */
    fun request(activity: Activity, listener: Listener, permissions: Array<String>) {
        val missing = permissions.filterNot(::isGranted)
        if (missing.isEmpty()) {
            listener.onGranted()
            finish(activity, listener, permissions)
            return
        }
        waitingActivity = activity
        waitingListener = listener
        waitingPermissions = permissions
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
    }

    /**
     * The system's answer, forwarded by the activity. A refusal the system would ask about again
     * is offered to the listener to ask again; a refusal without that chance is permanent, and the
     * app's settings page is the way left. Returns false when the answer is not for this helper.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
        if (requestCode != REQUEST_CODE) return false
        val activity = waitingActivity ?: return false
        val listener = waitingListener ?: return false
        val asked = waitingPermissions
        waitingActivity = null
        waitingListener = null
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        when {
            // An interrupted request (another one was still open) answers with empty arrays:
            // nothing was granted, and asking again at once would be interrupted again.
            permissions.isEmpty() -> listener.onDenied()
            denied.isEmpty() -> listener.onGranted()
            denied.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } -> {
                var askedAgain = false
                listener.onRequestAgain(RequestAgainInvokable {
                    askedAgain = true
                    request(activity, listener, asked)
                })
                // The new request ends this one; its own answer completes it.
                if (askedAgain) return true
                listener.onDenied()
            }
            else -> listener.onPermanentlyDenied(RequestAgainInvokableB {
                activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.packageName, null)))
            })
        }
        finish(activity, listener, asked)
        return true
    }

    private fun finish(activity: Activity, listener: Listener, permissions: Array<String>) {
        if (Manifest.permission.POST_NOTIFICATIONS in permissions) {
            listener.onPermissionState(
                if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) NotificationPermissionState.ENABLED
                else NotificationPermissionState.DISABLED)
        }
        listener.onComplete()
    }

    companion object {
        /** The permission to be told when the user takes a screenshot (Android 14). */
        const val screenshotPermission = "android.permission.DETECT_SCREEN_CAPTURE"

        /** The permissions the main screen asks for after it has loaded: posting notifications. */
        @JvmField
        val DEFAULT = arrayOf(Manifest.permission.POST_NOTIFICATIONS)

        /** The request code of this helper's requests. */
        const val REQUEST_CODE = 135
    }
}

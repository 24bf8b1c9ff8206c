/*
 * Wraps the app-wide permission helper for location use. isGranted holds only when every given
 * permission is held. requestPermission passes a request to the app helper and turns its callbacks
 * into this class's Listener calls, dropping the notification-state and completion callbacks.
 * LOCATION_PERMISSIONS lists fine and coarse location, and LocationManagerV2 goes ahead when
 * either one is granted.
 */
package n3

import android.Manifest
import android.app.Activity
import android.content.Context
import app.helper.RequestAgainInvokable
import app.helper.RequestAgainInvokableB
import app.permission.NotificationPermissionState
import xq.Permission

/** Location permission checks and requests, through the app's [app.helper.PermissionHelperV2]. */
class PermissionHelperV2(val context: Context) {

    /** What a request tells its caller. */
    interface Listener {
        fun onPermissionGranted()
        fun onPermissionDenied(deniedPermission: Permission)
        fun onRequestAgain(requestAgainInvokable: RequestAgainInvokable)
        fun onCancel()
        fun onRequestAgainLater(requestAgainInvokable: RequestAgainInvokableB)
    }

    val helper = app.helper.PermissionHelperV2(context)

    /** True when every one of [permissions] is granted. */
    fun isGranted(vararg permissions: String): Boolean = permissions.all(helper::isGranted)

    /** Asks the system for [permissions]; the answer comes to [listener]. */
    fun requestPermission(activity: Activity?, listener: Listener, vararg permissions: String) {
        // With no activity, the listener hears onCancel and no request is made.
        activity ?: return listener.onCancel()
        helper.request(activity, object : app.helper.PermissionHelperV2.Listener {
            override fun onGranted() = listener.onPermissionGranted()
            override fun onPermissionState(notificationPermissionState: NotificationPermissionState) {}
            override fun onRequestAgain(requestAgainInvokable: RequestAgainInvokable) = listener.onRequestAgain(requestAgainInvokable)
            // A denial names only the first of the requested permissions.
            override fun onDenied() = listener.onPermissionDenied(Permission(permissions.firstOrNull().orEmpty()))
            // A permanent denial reaches the caller as onRequestAgainLater, with the helper's
            // invokable.
            override fun onPermanentlyDenied(requestAgainInvokableB: RequestAgainInvokableB) = listener.onRequestAgainLater(requestAgainInvokableB)
            override fun onComplete() {}
        }, arrayOf(*permissions))
    }

    companion object {
        @JvmField
        val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}

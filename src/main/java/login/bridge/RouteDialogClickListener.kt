package login.bridge

import android.content.DialogInterface
import com.torlanix.module.login.LoginMainActivity

/**
 * Dismisses the dialog and routes with the activity's route meta.
 */
internal class RouteDialogClickListener(private val activity: LoginMainActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Dismisses first so the dialog closes even when building or following the route throws.
        dialog.dismiss()
        try {
            val meta = activity.buildRouteMeta()
            // Points fragment routes at the login content frame before routing.
            meta.configureArgs(NavigationInfoConfigurer.instance)
            meta.routeWithCallback(activity, null)
        } catch (e: Exception) {
            // Routing failures are ignored.
        }
    }
}

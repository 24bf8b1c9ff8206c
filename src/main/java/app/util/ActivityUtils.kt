package app.util

import android.app.Activity

/** Screens the member zone opens. */
object ActivityUtils {
    /** The member settings (BrivaNorSettingActivity); [fromRegistration] is not used here. */
    @JvmStatic
    fun showSettings(activity: Activity?, fromRegistration: Boolean) {
        if (activity != null) routing.MemberZoneRoutes.createRoute().routeWithCallback(activity)
    }
}

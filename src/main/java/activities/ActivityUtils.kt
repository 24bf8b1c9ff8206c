package activities

import android.app.Activity

/** The app's restart (the member zone's logout). */
object ActivityUtils {
    /** Starts the main screen anew, closing every open screen. */
    @JvmStatic
    fun restartApp(activity: Activity?) = app.tracking.TrackingManager.refresh(activity)
}

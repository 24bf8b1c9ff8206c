package app.utils

import android.app.Activity
import app.helper.ActivityStack

object ActivityUtils {
    /** Takes the finished [activity] off the app's activity stack at once. */
    @JvmStatic
    fun clearTask(activity: Activity) {
        ActivityStack.activities.remove(activity)
    }
}

package m4

import android.app.Activity

/** Closes an activity. */
class ActivityFinisher(private val activity: Activity) {
    fun finish() {
        activity.finish()
    }
}

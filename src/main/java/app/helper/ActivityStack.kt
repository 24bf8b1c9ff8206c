package app.helper

import android.app.Activity

/**
 * The activities created and not yet destroyed, oldest first; ActivityLifecycleTracker keeps it.
 */
object ActivityStack {
    @JvmField
    val activities: MutableList<Activity> = mutableListOf()
}

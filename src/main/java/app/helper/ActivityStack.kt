package app.helper

import android.app.Activity

/**
 * The activities created and not yet destroyed, oldest first; ActivityLifecycleTracker keeps it.
 */
object ActivityStack {
    @JvmField
    val activities: MutableList<Activity> = mutableListOf()

    /** Finishes every open activity whose class name is [className]. */
    @JvmStatic
    fun finish(className: String) {
        activities.filter { it.componentName.className == className }.forEach { it.finish() }
    }
}

package utils

import android.app.Activity
import android.view.View

/**
 * Finds the view [id] in [activity] on first use (after the content is set) and keeps it.
 */
fun <T : View> viewFinder(id: Int, activity: Activity): Lazy<T?> =
    lazy(LazyThreadSafetyMode.NONE) { activity.findViewById<T>(id) }

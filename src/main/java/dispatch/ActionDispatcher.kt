package dispatch

import android.app.Activity

/**
 * Runs screen actions against its activity, in the order they are dispatched. Once an action has
 * finished the activity, later actions are skipped.
 */
class ActionDispatcher(private val activity: Activity) {
    fun dispatch(action: (Activity) -> Unit) {
        if (!activity.isFinishing) {
            action(activity)
        }
    }
}

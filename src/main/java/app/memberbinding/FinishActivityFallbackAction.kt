/*
 * Fallback callback with the same steps: finish the activity, then clear its task.
 */
package app.memberbinding

import androidx.fragment.app.FragmentActivity
import app.utils.ActivityUtils

class FinishActivityFallbackAction(private val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
        ActivityUtils.clearTask(activity)
    }
}

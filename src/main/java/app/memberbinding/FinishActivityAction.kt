/*
 * Callback that finishes the given activity, then clears its task via ActivityUtils.
 */
package app.memberbinding

import androidx.fragment.app.FragmentActivity
import app.utils.ActivityUtils

class FinishActivityAction(private val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
        ActivityUtils.clearTask(activity)
    }
}

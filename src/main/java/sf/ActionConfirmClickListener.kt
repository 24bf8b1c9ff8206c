/*
 * Dialog button handler that runs a full weight-limit action's interrupt callback and then
 * performs back navigation.
 */
package sf

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity

class ActionConfirmClickListener(
    private val activity: FragmentActivity,
    private val action: WeightLimitAction
) : DialogInterface.OnClickListener {

    /**
     * The action must be a FullLimitAction, or the cast throws before the callback runs.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        (action as WeightLimitAction.FullLimitAction).onInterrupt()
        activity.onBackPressed()
    }
}

/*
 * Dialog button handler that runs an interrupt-limit action's callback and then performs back
 * navigation on the activity.
 */
package sf

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity

class InterruptConfirmClickListener(
    private val activity: FragmentActivity,
    private val action: WeightLimitAction
) : DialogInterface.OnClickListener {

    /**
     * The action must be an InterruptLimitAction, otherwise the cast throws before the callback or
     * the back press.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        (action as WeightLimitAction.InterruptLimitAction).onInterrupt()
        activity.onBackPressed()
    }
}

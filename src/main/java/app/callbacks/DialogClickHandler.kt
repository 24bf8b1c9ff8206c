/*
 * Dialog button listener that runs one of four actions chosen by type and casts target to the
 * class that type expects. The pressed button is ignored.
 */
package app.callbacks

import android.content.DialogInterface
import com.torlanix.MainActivity
import app.coupon.detail2.CouponDetailView
import app.ui.dialog.GiftCouponDialog
import launcher.IntentLauncher
import sf.WeightLimitAction
import sf.WeightLimitAction.NextLimitAction

class DialogClickHandler(private val target: Any, private val type: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                val activity = target as MainActivity
                // Types 0 and 1 both call IntentLauncher.open with a null second argument and
                // differ only in the context they pass.
                IntentLauncher.getInstance().open(activity, null)
            }

            1 -> {
                val view = target as CouponDetailView
                IntentLauncher.getInstance().open(view.context, null)
            }

            2 -> {
                val dialogBehavior = target as GiftCouponDialog.DialogBehavior
                // Does nothing when no negative behaviour is set.
                dialogBehavior.negativeBehavior?.invoke()
            }

            else -> {
                // Any other type needs a WeightLimitAction that is also a NextLimitAction.
                val action = target as WeightLimitAction
                (action as NextLimitAction).onNext.invoke()
            }
        }
    }
}

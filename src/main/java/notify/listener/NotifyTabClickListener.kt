/*
 * Routes a view click by clickType. A value of 0 asks the NotifyTabFragment user to confirm
 * marking all notifications read, wires the confirm button to NotifyDialogClickListener type 0,
 * and gives the other button a listener that does nothing. Any other value casts the target to
 * CheckRadioListener and clears its group's check.
 */
package notify.listener

import android.content.DialogInterface
import android.view.View
import app.callbacks.StringRes2
import app.dialog.MessageUtils
import app.widget.CheckRadioListener
import com.torlanix.notify.NotifyTabFragment

class NotifyTabClickListener(
    private val target: Any,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                val notifyTabTarget = target as NotifyTabFragment
                MessageUtils.showDialog(
                    notifyTabTarget.requireContext(),
                    null,
                    notifyTabTarget.getString(StringRes2.notify_check_mark_all_read),
                    NotifyDialogClickListener(notifyTabTarget, 0),
                    notifyTabTarget.getString(StringRes2.ok),
                    DialogInterface.OnClickListener { _, _ -> }
                )
            }

            else -> {
                (target as CheckRadioListener).group.clearCheck(null)
            }
        }
    }
}

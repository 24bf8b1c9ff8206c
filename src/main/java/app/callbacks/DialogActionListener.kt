/*
 * Dialog button listener whose integer type picks the action and fixes what target must be, so a
 * mismatched target fails with ClassCastException on click. The pressed button is ignored.
 */
package app.callbacks

import android.content.DialogInterface
import app.helper.ColumnPolicy
import com.torlanix.WelcomePageActivity
import com.torlanix.brivanor.membersetting.BrivaNorSettingFragment
import com.torlanix.module.coupon.ui.list.CouponListFragment
import settings.AppSettings
import kotlin.system.exitProcess

class DialogActionListener(private val target: Any, private val type: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                val activity = target as WelcomePageActivity
                // Login data is cleared only when ColumnPolicy asks for it, and this happens
                // before the page closes and the process exits.
                if (ColumnPolicy.shouldClearOnExit()) {
                    AppSettings.getInstance().getLoginManager().clear()
                }
                activity.finish()
                exitProcess(0)
            }

            1 -> {
                val fragment = target as BrivaNorSettingFragment
                val activity = fragment.activity
                // Type 1 closes the fragment's host activity, and does nothing if the fragment is
                // no longer attached.
                activity?.finish()
            }

            else -> {
                val couponListFragment = target as CouponListFragment
                couponListFragment.reload()
            }
        }
    }
}

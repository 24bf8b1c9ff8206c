/*
 * Handles action bar clicks for two screens chosen by mode: mode 0 shows an OK-only dialog with
 * the invite code record completion hint, and every other mode opens an activity from the location
 * list fragment.
 */
package ui.common

import android.app.AlertDialog
import android.view.View
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.invitecode.record.InviteCodeRecordFragment
import com.torlanix.o2oshop.newlocation.O2OLocationListFragment
import app.callbacks.StringRes2
import util.ActivityUtils

class ActionBarClickListener(private val owner: ActionBarFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // The owner cast throws ClassCastException if mode does not match the fragment
                // type.
                val fragment = owner as InviteCodeRecordFragment
                AlertDialog.Builder(fragment.requireContext())
                    .setMessage(fragment.getString(StringRes2.invite_code_record_complete_hint))
                    .setPositiveButton(fragment.getString(StringRes2.ok), null)
                    .show()
            }
            else -> {
                val locationFragment = owner as O2OLocationListFragment
                ActivityUtils.open(999, locationFragment.requireActivity())
            }
        }
    }
}

/*
 * Shows a non-cancelable system-busy alert over the fragment's activity when a SystemBusyEvent
 * arrives. The dialog gets only a positive OK button, wired to DialogOkClickListener. That
 * listener opens tracking settings only when the event's needShowSettings was true, and otherwise
 * the button just closes the alert.
 */
package app.brivanor

import android.os.Bundle
import base.R
import com.torlanix.base.views.dialog.AlertDialogFragment
import com.torlanix.brivanor.v3.BrivaNorFragmentV3
import event.SystemBusyEvent

class SystemBusyAlertLambda(private val fragment: BrivaNorFragmentV3) : (SystemBusyEvent) -> Unit {
    override fun invoke(it: SystemBusyEvent) {
        with(fragment) {
            fun alertSystemBusy(needShowSettings: Boolean) {
                // requireActivity throws if the fragment is detached, so the event must be handled
                // while the fragment is attached.
                val alertActivity = requireActivity()
                val msgBody = alertActivity.getString(R.string.alert_system_busy)
                val buttonString = R.string.ok
                val okListener = DialogOkClickListener(this, needShowSettings)
                val positiveText = alertActivity.getString(buttonString)
                val fragmentManager = alertActivity.supportFragmentManager
                val dialog = AlertDialogFragment()
                val bundle = Bundle()
                bundle.putString("title", null)
                bundle.putString("message", msgBody)
                bundle.putBoolean("cancelable", false)
                bundle.putString("positiveButtonText", positiveText)
                bundle.putString("negativeButtonText", null)
                dialog.arguments = bundle
                dialog.positiveListener = okListener
                dialog.negativeListener = null
                // The dialog is shown through the activity's fragment manager under a fixed tag,
                // so it is attached to the activity rather than nested in the fragment.
                dialog.show(fragmentManager, "com.torlanix.dialogs.alertDialog")
            }

            alertSystemBusy(it.needShowSettings)
        }
    }
}

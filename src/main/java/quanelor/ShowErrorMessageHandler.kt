/*
 * Shows an error event in a popup. When the event has no message, the popup uses the system-busy
 * string instead.
 */
package quanelor

import com.torlanix.R.string as StringRes2
import com.torlanix.brivanor.v3.cardmanager.quanelor.VerifyCodeFragment
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

internal class ShowErrorMessageHandler(val fragment: VerifyCodeFragment) :
    (ShowErrorMessage) -> Unit {
    override fun invoke(result: ShowErrorMessage) {
        val message = result.message ?: fragment.requireContext().getString(
            StringRes2.alert_system_busy
        )
        NormalCustomPopup
            .newInstance(message = message)
            .also {
                val dismissAction = ShowErrorMessageDismissAction(result, it, fragment)
                // Only the primary button gets an action. It dismisses the popup and, if the event
                // asks for it, also goes back.
                it.onSecondaryAction = null
                it.onPrimaryAction = dismissAction
            }
            .show(fragment.parentFragmentManager, "NormalCustomDialog")
    }
}

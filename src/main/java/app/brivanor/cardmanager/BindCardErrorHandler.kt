/*
 * Shows an error popup on the bind-card screen for a failed verification state, using the state's
 * message or, when it is null, the generic system-busy string. The primary button runs
 * DialogDismissAction, and no secondary action is set.
 */
package app.brivanor.cardmanager

import app.callbacks.StringRes2
import com.torlanix.brivanor.v3.cardmanager.MemberBindCardFragment
import membercard.VerificationFragmentAlt
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

class BindCardErrorHandler(private val fragment: MemberBindCardFragment) : (VerificationFragmentAlt) -> Unit {

    override fun invoke(state: VerificationFragmentAlt) {
        val msg = state.message ?: fragment.requireContext().getString(StringRes2.alert_system_busy)
        val dialog = NormalCustomPopup.newInstance(message = msg)
        dialog.onPrimaryAction = DialogDismissAction(
            state = state,
            popup = dialog,
            fragment = fragment
        )
        dialog.onSecondaryAction = null
        dialog.show(fragment.parentFragmentManager, "NormalCustomDialog")
    }
}

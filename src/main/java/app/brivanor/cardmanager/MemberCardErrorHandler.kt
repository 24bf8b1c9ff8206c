/*
 * Shows an error popup on the card manager screen for a failed verification state, wiring its
 * primary button to MemberCardDismissAction with the same state, popup and fragment.
 */
package app.brivanor.cardmanager

import app.callbacks.StringRes2
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import membercard.VerificationFragmentAlt
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

class MemberCardErrorHandler(private val fragment: MemberCardManagerFragment) : (VerificationFragmentAlt) -> Unit {
    override fun invoke(state: VerificationFragmentAlt) {
        // A null message falls back to the generic system-busy string.
        val msg = state.message ?: fragment.requireContext().getString(StringRes2.alert_system_busy)
        val dialog = NormalCustomPopup.newInstance(message = msg)
        dialog.onPrimaryAction = MemberCardDismissAction(state, dialog, fragment)
        // Clears any secondary action, so only the primary action is wired.
        dialog.onSecondaryAction = null
        dialog.show(fragment.parentFragmentManager, "NormalCustomDialog")
    }
}

/*
 * Shows an unbind failure popup built from the fragment's strings, with a primary button that
 * dismisses it.
 */
package app.brivanor.cardmanager

import app.callbacks.StringRes2
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

internal class UnbindFailurePopupAction(
    private val fragment: MemberCardManagerFragment
) : Function1<Any?, Unit> {
    override fun invoke(ignored: Any?) {
        val title = fragment.requireContext().getString(
            StringRes2.member_card_manager_unbind_fail_popup_title
        )
        val text = fragment.requireContext().getString(
            StringRes2.member_card_manager_unbind_fail_popup_message
        )

        val popup = NormalCustomPopup.newInstance(title, text)
        popup.onSecondaryAction = null
        // The listener keeps the popup it is given, so the primary action closes this same
        // instance.
        val dismissAction = DismissNormalPopupListener(popup)
        popup.onPrimaryAction = dismissAction
        // This tag matches the one the bind-card failure popup uses.
        popup.show(fragment.parentFragmentManager, "NormalCustomDialog")
    }
}

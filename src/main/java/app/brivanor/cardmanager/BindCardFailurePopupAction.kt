/*
 * Shows a bind-card failure popup built from the fragment's strings, whose primary button closes
 * it.
 */
package app.brivanor.cardmanager

import app.callbacks.StringRes2
import com.torlanix.brivanor.v3.cardmanager.MemberBindCardFragment
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

internal class BindCardFailurePopupAction(
    private val fragment: MemberBindCardFragment
) : Function1<Any?, Unit> {
    override fun invoke(ignored: Any?) {
        val title = fragment.requireContext().getString(
            StringRes2.member_card_manager_bind_card_fail_popup_title
        )
        val text = fragment.requireContext().getString(
            StringRes2.member_card_manager_bind_card_fail_popup_message
        )

        val popup = NormalCustomPopup.newInstance(title, text)
        popup.onSecondaryAction = null
        // The lambda captures this popup, so the primary button dismisses this exact instance.
        popup.onPrimaryAction = { popup.dismiss() }
        // Shown through the parent fragment manager under the same tag that the unbind failure
        // popup uses.
        popup.show(fragment.parentFragmentManager, "NormalCustomDialog")
    }
}

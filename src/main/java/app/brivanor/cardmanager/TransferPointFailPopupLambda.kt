/*
 * Shows a failure popup for a point transfer and ignores the ErrorBody contents. The title and
 * message come from string resources. The secondary action is cleared, so the primary action,
 * which dismisses the popup, is the only action wired.
 */
package app.brivanor.cardmanager

import app.callbacks.StringRes2
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

class TransferPointFailPopupLambda(private val fragment: MemberCardManagerFragment) : Function1<ErrorBody, Unit> {
    override fun invoke(body: ErrorBody) {
        // requireContext throws if the fragment has already been detached when the failure
        // callback runs.
        val newInstance: NormalCustomPopup = NormalCustomPopup.newInstance(
            title = fragment.requireContext().getString(StringRes2.member_card_manager_transfer_point_fail_popup_title),
            message = fragment.requireContext().getString(StringRes2.member_card_manager_transfer_point_fail_popup_message),
        )

        newInstance.onSecondaryAction = null
        newInstance.onPrimaryAction = DismissNormalPopupListener(newInstance)
        newInstance.show(fragment.parentFragmentManager, "NormalCustomDialog")
    }
}

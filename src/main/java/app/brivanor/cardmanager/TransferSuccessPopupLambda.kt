/*
 * Reacts to a successful point transfer by showing a success popup. The title and message come
 * from string resources, the message filled with the formatted transferred points and the
 * receiving card's name and code, and both reach the popup as Bundle arguments.
 */
package app.brivanor.cardmanager

import android.os.Bundle
import app.callbacks.StringRes2
import app.util.formatDecimal
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.dialog.MemberCardOperationSuccessPopup

internal class TransferSuccessPopupLambda(
    private val fragment: MemberCardManagerFragment
) : Function1<ShowTransferPointSuccessState, Unit> {

    override operator fun invoke(event: ShowTransferPointSuccessState) {
        // requireContext throws if the fragment is not attached, so this must run while it is.
        val title = fragment.requireContext().getString(StringRes2.member_card_manager_transfer_point_success_title)
        val message = fragment.requireContext().getString(
            StringRes2.member_card_manager_transfer_point_success_popup_message,
            formatDecimal(event.transferPoint),
            event.cardTransferTo.cardName,
            event.cardTransferTo.cardCode
        )
        val popup = MemberCardOperationSuccessPopup().apply {
            arguments = Bundle().apply {
                putString("arg_title", title)
                putString("arg_message", message)
            }
        }
        // Only the secondary action is wired, to a dismiss action holding the fragment and popup;
        // the primary action is set to null.
        val dismissAction = SuccessPopupDismissAction(fragment, popup)
        popup.onSecondaryAction = dismissAction
        popup.onPrimaryAction = null
        popup.show(fragment.parentFragmentManager, "MemberCardOperationSuccessPopup")
    }
}

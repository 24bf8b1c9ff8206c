/*
 * Builds and shows a success popup after a card is unbound. The message is formatted from the
 * card's name, code and points. Title and message reach the popup as arguments under arg_title and
 * arg_message, and its secondary action reloads the cards and dismisses it.
 */
package app.brivanor.cardmanager

import android.os.Bundle
import app.callbacks.StringRes2
import app.util.formatDecimal
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.dialog.MemberCardOperationSuccessPopup
import java.math.BigDecimal

class UnbindSuccessPopupLambda(private val fragment: MemberCardManagerFragment) :
    Function1<UnbindMemberCardSuccessEvent, Unit> {
    override fun invoke(event: UnbindMemberCardSuccessEvent) {
        val card = event.unboundCard
        val title = fragment.requireContext().getString(StringRes2.member_card_manager_unbind_success_popup_title)
        // Null points are shown as zero before formatDecimal runs, so a card without points still
        // fills the third placeholder.
        val message = fragment.requireContext().getString(
            StringRes2.member_card_manager_unbind_success_popup_message,
            card.name, card.cardCode, (card.points ?: BigDecimal.ZERO).formatDecimal()
        )

        val newInstance = MemberCardOperationSuccessPopup()
        newInstance.arguments = Bundle().also {
            it.putString("arg_title", title)
            it.putString("arg_message", message)
        }
        newInstance.onSecondaryAction = CardOperationConfirmLambda(fragment, newInstance)
        // Only the secondary action is wired; the primary action is cleared.
        newInstance.onPrimaryAction = null
        newInstance.show(fragment.parentFragmentManager, "MemberCardOperationSuccessPopup")
    }
}

/*
 * Handles a successful card bind by showing a success popup with the bound card's points and the
 * selected card's name and code. The selected card is read from the view model when the handler
 * runs, not when it is created. Title and message reach the popup through its arguments Bundle,
 * and it is shown on the fragment's parent fragment manager.
 */
package app.brivanor.cardmanager

import android.os.Bundle
import app.callbacks.StringRes2
import app.util.formatDecimal
import com.torlanix.brivanor.v3.cardmanager.CardManagerItem
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.dialog.MemberCardOperationSuccessPopup
import java.math.BigDecimal

class BindCardSuccessHandler(private val fragment: MemberCardManagerFragment) :
    (BindMemberCardSuccessEvent) -> Unit {
    override fun invoke(result: BindMemberCardSuccessEvent) {
        val lastBoundCard = result.lastBoundCard
        val currentCard: CardManagerItem? = fragment.viewModel.getSelectedCard()

        val title = fragment.requireContext().getString(StringRes2.member_card_manager_bind_card_success_popup_title)
        val message = fragment.requireContext().getString(
            StringRes2.member_card_manager_bind_card_success_popup_message,
            (lastBoundCard.point ?: BigDecimal.ZERO).formatDecimal(),
            currentCard?.cardName.orEmpty(),
            currentCard?.cardCode,
            currentCard?.cardName.orEmpty()
        )

        val bindCardSuccessPopup = MemberCardOperationSuccessPopup().apply {
            arguments = Bundle().apply {
                putString("arg_title", title)
                putString("arg_message", message)
            }
        }

        // The secondary action gets the just-bound card as the source, the selected card (which
        // may be null) as the target, and the popup itself.
        val confirmListener = TransferCardsLaunchLambda(
            fragment = fragment,
            selectedFrom = lastBoundCard,
            selectedTo = currentCard,
            popup = bindCardSuccessPopup
        )
        val dismissListener = DismissPopupLambda(bindCardSuccessPopup)

        bindCardSuccessPopup.apply {
            onSecondaryAction = confirmListener
            onPrimaryAction = dismissListener
        }
        bindCardSuccessPopup.show(
            fragment.parentFragmentManager,
            "MemberCardOperationSuccessPopup"
        )
    }

}

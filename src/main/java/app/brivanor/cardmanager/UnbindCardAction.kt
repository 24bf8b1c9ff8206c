/*
 * Handles the unbind operation for one card by choosing between two confirmation popups. When the
 * Remove operation allows point transfer and the card is removable, a popup offering
 * unbind-with-transfer or plain unbind is shown; otherwise a simple confirmation popup appears.
 * Both are shown on the fragment's parent fragment manager.
 */
package app.brivanor.cardmanager

import android.os.Bundle
import app.callbacks.StringRes2
import com.torlanix.data.model.brivanor.MembershipCardOperationSettings
import com.torlanix.data.model.brivanor.MembershipCardOperationType
import com.torlanix.brivanor.v3.cardmanager.CardManagerItem
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup
import com.torlanix.brivanor.v3.dialog.UnbindAndTransferPointMemberCardPopup
import java.math.BigDecimal

/**
 * Click action for "UnBind" button.
 * */
class UnbindCardAction(
    private val fragment: MemberCardManagerFragment,
    private val card: CardManagerItem
) : (MembershipCardOperationSettings.OperationSetting) -> Unit {
    override fun invoke(setting: MembershipCardOperationSettings.OperationSetting) {
        // True only when the Remove wrapper exists, its isPointsTransfer is true, and
        // card.removable holds; a null wrapper counts as false. E.g. isPointsTransfer true but
        // removable false still takes the plain popup.
        val willTransferPoints = fragment.viewModel.getOperationWrapper(
            MembershipCardOperationType.Remove
        )?.isPointsTransfer == true && card.removable

        // 解除綁定的會員卡還有點數可以轉移
        if (willTransferPoints) {
            val selectedCard = fragment.viewModel.getSelectedCard()
            // Null points become zero, and a missing selected card gives empty code and title
            // strings.
            val transferPoint = card.transferPoint ?: BigDecimal.ZERO
            val onlineCardCode = selectedCard?.code ?: ""
            val onlineCardTitle = selectedCard?.title ?: ""

            val bundle = Bundle().apply {
                putSerializable(
                    "arg_point",
                    transferPoint
                )
                putString(
                    "arg_card_code",
                    onlineCardCode
                )
                putString(
                    "arg_card_title",
                    onlineCardTitle
                )
            }

            UnbindAndTransferPointMemberCardPopup().apply {
                this.arguments = bundle
                // Inside apply, this is the popup, so each listener receives the popup instance
                // along with the fragment and card.
                this.unbindAndTransferListener = UnbindAndTransferListener(
                    fragment, card, this
                )
                this.unbindListener = UnbindListener(
                    fragment, card, this
                )
            }.show(
                fragment.parentFragmentManager,
                "UnbindAndTransferPointMemberCardPopup"
            )
        } else {
            // 純解除綁定的會員卡
            NormalCustomPopup.newInstance(
                fragment.requireContext()
                    .getString(StringRes2.member_card_manager_unbind_popup_title),
                "", "",
                fragment.requireContext()
                    .getString(StringRes2.member_card_manager_unbind_popup_confirm_text)
            ).apply {
                // This popup gets its title and confirm text from string resources and two empty
                // middle arguments; both actions receive it, but only the primary one also gets
                // the fragment and card.
                this.onSecondaryAction = DismissCustomPopupLambdaAlt(this)
                this.onPrimaryAction = CardSelectDismissAction(fragment, card, this)
            }.show(
                fragment.parentFragmentManager,
                "NormalCustomDialog"
            )
        }
    }
}

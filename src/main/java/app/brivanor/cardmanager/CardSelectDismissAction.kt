package app.brivanor.cardmanager

import com.torlanix.brivanor.v3.cardmanager.CardManagerItem
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

/**
 * Passes the card to the view model and dismisses the popup.
 */
internal class CardSelectDismissAction(
    private val fragment: MemberCardManagerFragment,
    private val card: CardManagerItem,
    private val popup: NormalCustomPopup,
) : () -> Unit {
    /**
     * The view model call runs before the popup is dismissed, so a throw there leaves the popup
     * open.
     */
    override fun invoke() {
        fragment.getViewModel().unbindMemberCard(card = card)
        popup.dismiss()
    }
}

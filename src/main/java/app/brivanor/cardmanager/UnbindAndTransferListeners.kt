package app.brivanor.cardmanager

import com.torlanix.brivanor.v3.cardmanager.CardManagerItem
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.dialog.UnbindAndTransferPointMemberCardPopup

/** Moves [card]'s points to the default card, unbinds it, and closes the popup. */
class UnbindAndTransferListener(
    private val fragment: MemberCardManagerFragment,
    private val card: CardManagerItem,
    private val popup: UnbindAndTransferPointMemberCardPopup,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.unbindAndTransferPoint(card)
        popup.dismiss()
    }
}

/** Unbinds [card] without moving its points, and closes the popup. */
class UnbindListener(
    private val fragment: MemberCardManagerFragment,
    private val card: CardManagerItem,
    private val popup: UnbindAndTransferPointMemberCardPopup,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.unbindMemberCard(card)
        popup.dismiss()
    }
}

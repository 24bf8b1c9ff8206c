/*
 * Turns a "Transfer point" click on a card item into a TransferPoint operation, handing
 * performOperation a TransferPointAction bound to that item.
 */
package app.brivanor.cardmanager

import com.torlanix.data.model.brivanor.MembershipCardOperationType
import com.torlanix.brivanor.v3.cardmanager.CardManagerItem
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.cardmanager.MemberCardViewModel as MemberCardManagerViewModel

/**
 * Click action for "Transfer point" button.
 * */
class TransferPointSetupAction(private val fragment: MemberCardManagerFragment) :
    (CardManagerItem) -> Unit {
    override fun invoke(wrapper: CardManagerItem) {
        // TransferPointAction takes the operation setting as its argument and opens the transfer
        // sheet for the clicked card.
        MemberCardManagerViewModel.performOperation(
            fragment.viewModel,
            MembershipCardOperationType.TransferPoint,
            TransferPointAction(fragment, wrapper)
        )
    }
}

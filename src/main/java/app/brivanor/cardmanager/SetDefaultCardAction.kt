/*
 * Turns a "Set default" click on a card item into a SetDefaultCard operation on the fragment's
 * view model.
 */
package app.brivanor.cardmanager

import com.torlanix.data.model.brivanor.MembershipCardOperationType
import com.torlanix.brivanor.v3.cardmanager.CardManagerItem
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.cardmanager.MemberCardViewModel as MemberCardManagerViewModel

/**
 * Click action for "Set default" button.
 * */
class SetDefaultCardAction(
    private val fragment: MemberCardManagerFragment,
) : (CardManagerItem) -> Unit {
    override fun invoke(wrapper: CardManagerItem) {
        // The fragment and clicked item go into a CardCodeLaunchAction, which performOperation
        // receives along with the operation type.
        MemberCardManagerViewModel.performOperation(
            fragment.viewModel,
            MembershipCardOperationType.SetDefaultCard,
            CardCodeLaunchAction(fragment, wrapper)
        )
    }
}

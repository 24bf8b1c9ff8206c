package app.brivanor.cardmanager

import com.torlanix.data.model.brivanor.MembershipCardOperationSettings
import com.torlanix.brivanor.v3.cardmanager.CardManagerItem
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment

/**
 * Passes the card's code to the view model when an operation setting is chosen.
 */
internal class CardCodeLaunchAction(
    private val fragment: MemberCardManagerFragment,
    private val card: CardManagerItem,
) : (MembershipCardOperationSettings.OperationSetting) -> Unit {
    /**
     * Every chosen setting leads to the same call, and only the card's membership card code
     * reaches the view model.
     */
    override fun invoke(setting: MembershipCardOperationSettings.OperationSetting) {
        fragment.getViewModel().setDefaultMemberCard(membershipCardCode = card.membershipCardCode)
    }
}

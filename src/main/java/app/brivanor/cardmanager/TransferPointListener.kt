/*
 * Selection callback for the transfer sheet: it asks the view model to move points from the target
 * card to the chosen card code, then dismisses the sheet.
 */
package app.brivanor.cardmanager

import com.torlanix.brivanor.v3.cardmanager.CardManagerItem
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.cardmanager.pointtransfer.ObreVelBottomSheet

class TransferPointListener(
    private val fragment: MemberCardManagerFragment,
    private val targetCard: CardManagerItem,
    private val sheet: ObreVelBottomSheet
) : (String) -> Unit {

    override fun invoke(cardCodeTransferTo: String) {
        fragment.viewModel.transferPoint(
            cardCodeTransferFrom = targetCard.code,
            cardCodeTransferTo = cardCodeTransferTo
        )
        sheet.dismiss()
    }
}

/*
 * Confirm action for a point transfer. It reads the source and target card codes, starts the
 * transfer through the fragment's view model, and then dismisses the popup. The popup is dismissed
 * right after the transfer call returns, not after the transfer finishes.
 */
package app.brivanor.cardmanager

import com.torlanix.brivanor.v3.cardmanager.CardManagerItem
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.dialog.MemberCardOperationSuccessPopup

class TransferCardsLaunchLambda(
    private val fragment: MemberCardManagerFragment,
    private val selectedFrom: CardManagerItem,
    private val selectedTo: CardManagerItem?,
    private val popup: MemberCardOperationSuccessPopup,
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = this.fragment.viewModel
        val sourceCardCode = this.selectedFrom.cardCode
        // When no target card was selected, an empty string is passed as the target code instead
        // of null.
        val targetCardCode = this.selectedTo?.cardCode ?: ""
        // Launches the point transfer in the view model's scope
        viewModel.transferPoint(sourceCardCode, targetCardCode)
        this.popup.dismiss()
    }
}

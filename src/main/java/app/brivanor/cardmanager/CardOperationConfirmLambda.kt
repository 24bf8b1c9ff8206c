/*
 * Confirm action for a card operation popup. It first asks the fragment's view model to reload the
 * cards, then dismisses the popup.
 */
package app.brivanor.cardmanager

import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.dialog.MemberCardOperationSuccessPopup

class CardOperationConfirmLambda(
    private val fragment: MemberCardManagerFragment,
    private val bindSuccessPopup: MemberCardOperationSuccessPopup,
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.loadCards()
        this.bindSuccessPopup.dismiss()
    }
}

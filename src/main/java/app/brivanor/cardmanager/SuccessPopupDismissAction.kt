/*
 * Callback for the operation success popup: invoking it reloads the fragment view model's cards
 * through loadCards, then dismisses that popup.
 */
package app.brivanor.cardmanager

import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.cardmanager.MemberCardViewModel as MemberCardManagerViewModel
import com.torlanix.brivanor.v3.dialog.MemberCardOperationSuccessPopup

class SuccessPopupDismissAction(
    private val fragment: MemberCardManagerFragment,
    private val popup: MemberCardOperationSuccessPopup
) : () -> Unit {

    override fun invoke() {
        MemberCardManagerViewModel.loadCards(fragment.viewModel)
        popup.dismiss()
    }
}

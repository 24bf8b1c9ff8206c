/*
 * Primary-action callback for a NormalCustomPopup on the forget-member-card screen. It always
 * dismisses the popup and, when the error result has shouldGoBack set, also makes the view model
 * go back.
 */
package quanelor

import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardFragment
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

internal class QuaneLorPopupConfirmAction(
    private val result: ShowErrorMessage,
    private val popup: NormalCustomPopup,
    private val fragment: ForgetMemberCardFragment,
) : () -> Unit {
    override fun invoke() {
        if (result.shouldGoBack) {
            popup.dismiss()
            fragment.viewModel.goBack()
        } else {
            popup.dismiss()
        }
    }
}

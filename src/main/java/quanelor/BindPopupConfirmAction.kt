/*
 * Primary-action callback for a NormalCustomPopup that always dismisses the popup, and also makes
 * the bind fragment's view model go back when the error result has shouldGoBack set.
 */
package quanelor

import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgottenMemberCardBindFragment
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

internal class BindPopupConfirmAction(
    private val result: ShowErrorMessage,
    private val popup: NormalCustomPopup,
    private val fragment: ForgottenMemberCardBindFragment,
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

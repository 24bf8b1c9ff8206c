/*
 * Primary-button action for an error popup. It always dismisses the popup, and when the error asks
 * to go back it also re-emits the view model's dismiss event.
 */
package quanelor

import app.livedata2.reemitLiveData
import com.torlanix.brivanor.v3.cardmanager.quanelor.VerifyCodeFragment
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

internal class ShowErrorMessageDismissAction(
    val result: ShowErrorMessage,
    val popup: NormalCustomPopup,
    val fragment: VerifyCodeFragment
) : () -> Unit {
    override fun invoke() {
        if (result.shouldGoBack) {
            popup.dismiss()
            fragment.viewModel.dismissEvent.reemitLiveData()
        } else {
            popup.dismiss()
        }
    }
}

/*
 * Primary-button action for the bind-card error popup. It always dismisses the popup, and when the
 * state's finishActivity flag is true it then sends a back press to the hosting activity.
 */
package app.brivanor.cardmanager

import com.torlanix.brivanor.v3.cardmanager.MemberBindCardFragment
import membercard.VerificationFragmentAlt
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

class DialogDismissAction(
    private val state: VerificationFragmentAlt,
    private val popup: NormalCustomPopup,
    private val fragment: MemberBindCardFragment
) : () -> Unit {
    override fun invoke() {
        if (state.finishActivity) {
            popup.dismiss()
            // The popup is dismissed first, so it is gone before the back press leaves the screen.
            fragment.requireActivity().onBackPressed()
        } else {
            popup.dismiss()
        }
    }
}

package app.brivanor.cardmanager

import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup
import membercard.VerificationFragmentAlt

/** The card manager's error popup button: dismisses, and leaves the screen when the state asks to. */
class MemberCardDismissAction(
    private val state: VerificationFragmentAlt,
    private val popup: NormalCustomPopup,
    private val fragment: MemberCardManagerFragment
) : () -> Unit {
    override fun invoke() {
        popup.dismiss()
        if (state.finishActivity) fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}

/*
 * Hides the "not received" area and shows the resend and voice buttons, each one only when the
 * fragment's matching flag is set.
 */
package quanelor

import android.view.View
import com.torlanix.brivanor.v3.cardmanager.quanelor.VerifyCodeFragment

internal class ShowResendButtonsLambda(private val fragment: VerifyCodeFragment) : () -> Unit {
    override fun invoke() {
        with(fragment.binding) {
            notReceiveArea.visibility = View.GONE
            if (fragment.showResendButton) {
                VerifyCodeFragment.showButton(resendVerifyCodeBtn)
            }
            if (fragment.showVoiceButton) {
                VerifyCodeFragment.showButton(verifyCodeByVoiceBtn)
            }
        }
    }
}

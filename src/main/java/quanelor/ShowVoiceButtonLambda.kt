/*
 * Swaps the fragment's countdown text for the voice-code layout by hiding the text view and
 * showing the layout.
 */
package quanelor

import android.view.View
import com.torlanix.brivanor.v3.cardmanager.quanelor.VerifyCodeFragment

internal class ShowVoiceButtonLambda(private val fragment: VerifyCodeFragment) : () -> Unit {
    override fun invoke() {
        with(fragment.binding) {
            notReceiveCountDownText.visibility = View.GONE
            voiceCodeLayout.visibility = View.VISIBLE
        }
    }
}

/*
 * Takes the countdown text and shows it in the fragment's countdown label, inside a localized
 * "still not received" message.
 */
package quanelor

import com.torlanix.R.string as StringRes2
import com.torlanix.brivanor.v3.cardmanager.quanelor.VerifyCodeFragment

internal class CountdownTextUpdater(val fragment: VerifyCodeFragment) : (String) -> Unit {
    override fun invoke(countdownText: String) {
        fragment.binding.countdownText.text = fragment.requireContext()
            .getString(
                StringRes2.forget_member_card_verify_code_still_not_receive_count_down,
                countdownText
            )
    }
}

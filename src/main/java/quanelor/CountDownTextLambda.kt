/*
 * Puts each countdown tick into the fragment's "not received" text, using a string resource that
 * takes the remaining seconds as its argument.
 */
package quanelor

import com.torlanix.R.string as StringRes2
import com.torlanix.brivanor.v3.cardmanager.quanelor.VerifyCodeFragment

internal class CountDownTextLambda(private val fragment: VerifyCodeFragment) : (String) -> Unit {
    override fun invoke(second: String) {
        with(fragment.binding) {
            notReceiveCountDownText.text = fragment.requireContext().getString(
                StringRes2.forget_member_card_verify_code_not_receive_count_down,
                second
            )
        }
    }
}

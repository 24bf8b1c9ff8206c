/*
 * After a default card is set, shows a short success toast and asks the fragment's view model to
 * reload the cards. The result payload itself is never read.
 */
package app.brivanor.cardmanager

import android.widget.Toast
import app.callbacks.StringRes2
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment

class SetDefaultCardSuccessHandler(private val fragment: MemberCardManagerFragment) :
    (SetDefaultResult) -> Unit {
    override fun invoke(setDefaultResult: SetDefaultResult) {
        Toast.makeText(
            fragment.requireContext(),
            fragment.requireContext().getString(StringRes2.member_card_manager_set_default_card_success),
            Toast.LENGTH_SHORT
        ).show()
        fragment.viewModel.loadCards()
    }
}

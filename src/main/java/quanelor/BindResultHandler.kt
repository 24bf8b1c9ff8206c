/*
 * Responds to the result of binding forgotten member cards by choosing one of three outcomes from
 * the success and fail counts. If nothing was bound, a failure popup appears. If everything was
 * bound, a long toast shows and the screen goes back. A mix shows a popup with both counts, whose
 * secondary button also goes back. Every popup is shown through the fragment's parent fragment
 * manager.
 */
package quanelor

import android.os.Bundle
import android.widget.Toast
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgottenMemberCardBindFragment
import com.torlanix.brivanor.v3.dialog.BindForgottenMemberCardSuccessPopup
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup
import com.torlanix.R.string as StringRes

internal class BindResultHandler(
    private val fragment: ForgottenMemberCardBindFragment,
) : (BindForgottenMemberCardsResult) -> Unit {

    override fun invoke(result: BindForgottenMemberCardsResult) {
        val successCount = result.successCount
        val failCount = result.failCount
        // This check runs first, so zero successes always wins; for example, 0 bound and 0 failed
        // still shows the failure popup.
        if (successCount == 0) {
            // Nothing was bound: show the failure popup
            val normalCustomPopup = NormalCustomPopup.newInstance(
                title = fragment.requireContext()
                    .getString(StringRes.member_card_manager_bind_card_fail_popup_title),
                message = fragment.requireContext()
                    .getString(StringRes.member_card_manager_bind_card_fail_popup_message),
            )
            // No secondary action is set, and the primary one only dismisses, so the user stays on
            // this screen.
            normalCustomPopup.onSecondaryAction = null
            normalCustomPopup.onPrimaryAction = {
                normalCustomPopup.dismiss()
            }
            normalCustomPopup.show(
                fragment.parentFragmentManager,
                NormalCustomPopup::class.java.simpleName,
            )
        } else if (failCount == 0) {
            // Reached only when at least one card was bound and none failed, for example 3 and 0.
            Toast.makeText(
                fragment.requireContext(),
                fragment.requireContext()
                    .getString(StringRes.member_card_manager_bind_card_success_message),
                Toast.LENGTH_LONG,
            ).show()

            fragment.viewModel.goBack()
        } else {
            // Partly bound: show success and fail counts
            val dialog = BindForgottenMemberCardSuccessPopup()
            // The counts travel as strings, so 2 bound and 1 failed become "2" and "1" under these
            // keys.
            dialog.arguments = Bundle().apply {
                putString("arg_success_count", successCount.toString())
                putString("arg_fail_count", failCount.toString())
            }
            // Here the secondary button both closes the popup and returns to the previous screen,
            // while the primary button only closes it.
            dialog.onSecondaryAction = {
                dialog.dismiss()
                fragment.viewModel.goBack()
            }
            dialog.onPrimaryAction =
                {
                    dialog.dismiss()
                }
            dialog.show(
                fragment.parentFragmentManager,
                BindForgottenMemberCardSuccessPopup::class.simpleName,
            )
        }
    }
}

/*
 * Shows a popup saying the card manager function is under maintenance. Its secondary action is a
 * lambda built on the popup itself, and its primary action is set to null. The Unit argument
 * carries no data.
 */
package app.brivanor.cardmanager

import app.callbacks.StringRes2
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

class MaintenancePopupHandler(private val fragment: MemberCardManagerFragment) :
    (Unit) -> Unit {
    override fun invoke(viewModel: Unit) {
        NormalCustomPopup.newInstance(
            message = fragment.requireContext().getString(StringRes2.member_card_manager_function_maintianing)
        ).apply {
            onSecondaryAction = DismissCustomPopupLambdaAlt(this)
            onPrimaryAction = null
        }.show(fragment.parentFragmentManager, "NormalCustomDialog")
    }
}

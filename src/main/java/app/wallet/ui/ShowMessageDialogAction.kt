/*
 * Shows a MessageDialogFragment with the given description on the fragment's activity, passing the
 * callback, wrapped in CallbackAction, to its onCloseListener.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.ActivateSuccessFragment
import com.garravio.sdk.wallet.MessageDialogFragment

class ShowMessageDialogAction(private val fragment: ActivateSuccessFragment) :
    (String, () -> Unit) -> Unit {
    override fun invoke(desc: String, onPositiveClick: () -> Unit) {
        MessageDialogFragment().apply {
            description = desc
            onCloseListener(CallbackAction(onPositiveClick))
            // requireActivity throws if the fragment is not attached to an activity.
            showBackConfirm(fragment.requireActivity())
        }
    }
}

/*
 * Builds and shows a dialog each time a back press reaches this handler, handing it the back-press
 * callback and this handler's stored values.
 */
package app.wallet.ui

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.garravio.sdk.wallet.MessageDialogFragment

/**
 * Handles a back press by showing a confirmation dialog.
 */
internal class BackPressedHandler(
    val fragment: Fragment,
    val onBackPressed: () -> Unit,
    val enabled: Boolean
) : (OnBackPressedCallback) -> Unit {
        override fun invoke(onBackPressedCallback: OnBackPressedCallback) {
            val dialogFragment = MessageDialogFragment()
            dialogFragment.description =
                fragment.getString(StringIds.back_interrupt_description)
            // The close listener gets the callback, the action lambda, the enabled flag and the
            // fragment; nothing here calls them directly.
            dialogFragment.onCloseListener(BackPressAction(
                onBackPressedCallback,
                onBackPressed,
                enabled,
                fragment
            ))
            dialogFragment.showBackConfirm(fragment.requireActivity())
        }
}

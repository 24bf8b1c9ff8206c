/*
 * Handles a back press by first disabling the callback, then running the optional onBack, then
 * passing the press to the activity's dispatcher unless skipActivityBack is set.
 */
package app.wallet.ui

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

class BackPressAction(
        private val callback: OnBackPressedCallback,
        private val onBack: (() -> Unit)?,
        private val skipActivityBack: Boolean,
        private val fragment: Fragment
    ) : () -> Unit {
        override fun invoke() {
            // The dispatcher skips disabled callbacks, so the forwarded press goes past this
            // callback.
            callback.isEnabled = false
            onBack?.invoke()
            if (!skipActivityBack) {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

package app.wallet.ui

import com.garravio.sdk.wallet.AddCreditCardFragment

/**
 * Runnable that disables the fragment's back callback and forwards the
 * back press to the [OnBackPressedDispatcher].
 */
internal class BackPressRunnable(
    private val fragment: AddCreditCardFragment,
) : Runnable {

    /**
     * Disabled first, or the dispatcher would hand this press straight back to the same callback.
     */
    override fun run() {
        // Disable the back press callback.
        fragment.backCallback?.isEnabled = false

        // Forward the back press to the dispatcher.
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}

package backpress

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

/**
 * A back callback that hands each back press to [onBack]; [performDefaultBack] lets the press go
 * on to the next callback (or finishes the activity when there is none).
 */
class BackPressedCallback(
    enabled: Boolean,
    private val dispatcher: OnBackPressedDispatcher,
    private val onBack: (BackPressedCallback) -> Unit,
) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        onBack(this)
    }

    /** Runs the back press as if this callback were not registered. */
    fun performDefaultBack() {
        isEnabled = false
        try {
            dispatcher.onBackPressed()
        } finally {
            isEnabled = true
        }
    }
}

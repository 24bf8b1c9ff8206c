package com.torlanix.base.backpressed

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

/**
 * A back callback that hands each back press to [onBack]; [performDefaultBack] lets the press go
 * on to the next callback (or finishes the activity when there is none).
 */
class EnhancedBackPressedCallback(
    private val dispatcher: OnBackPressedDispatcher,
    private val onBack: (EnhancedBackPressedCallback) -> Unit,
) : OnBackPressedCallback(true) {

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

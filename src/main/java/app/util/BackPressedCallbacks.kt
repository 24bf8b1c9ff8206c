package app.util

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

/**
 * A back callback that hands each back press to its handler; [handle] lets the press go on as if
 * the callback were not registered (to the next callback, or finishing the activity).
 */
class HandledBackPressedCallback(
    private val activity: ComponentActivity,
    private val onBack: HandledBackPressedCallback.() -> Unit,
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        onBack()
    }

    /** Runs the default back handling. */
    fun handle() {
        isEnabled = false
        try {
            activity.onBackPressedDispatcher.onBackPressed()
        } finally {
            isEnabled = true
        }
    }
}

/** Registers [onBack] for the back presses of [activity] while it lives. */
fun addBackPressedCallback(
    activity: ComponentActivity,
    onBack: HandledBackPressedCallback.() -> Unit,
): HandledBackPressedCallback =
    HandledBackPressedCallback(activity, onBack).also {
        activity.onBackPressedDispatcher.addCallback(activity, it)
    }

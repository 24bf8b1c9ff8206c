package app.util

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * TextWatcher that trims the entered text and reports it after a debounce delay.
 *
 * @param lastText Ref for a variable that holds the last text that was seen
 * @param lifecycleOwner Owner for the coroutine; when this is destroyed, pending callbacks are cancelled
 * @param callback Function to be invoked with the trimmed text after debounce delay
 */
class DebouncedTextWatcher(
    private val lastText: Ref.ObjectRef<String?>,
    private val lifecycleOwner: LifecycleOwner,
    private val callback: (String) -> Unit
) : TextWatcher {

    // The delay before calling the callback, offering this many milliseconds for keys to be pressed.
    private val debounceMilliseconds = 250L

    /**
     * Handle the changing of text in the watched view.
     *
     * If the trimmed text differs from [lastText], it is stored and [callback] is invoked with it once it has
     * stayed unchanged for [debounceMilliseconds].
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // A null text counts as empty, and leading or trailing whitespace alone never counts as a
        // change.
        val newText: String = text?.toString()?.trim() ?: ""

        // Only a change in the trimmed text stores it and starts a timer. Adding just a trailing
        // space reports nothing.
        if (newText != lastText.element) {
            lastText.element = newText
            // Each change launches its own check. The lifecycle scope cancels pending checks when
            // the owner is destroyed.
            lifecycleOwner.lifecycleScope.launch {
                delay(debounceMilliseconds)
                // Only the check whose text is still the latest after 250 ms calls back. Typing
                // "a" then "ab" within 250 ms reports only "ab".
                if (lastText.element == newText) {
                    callback(lastText.element!!)
                }
            }
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        // Not used
    }

    override fun afterTextChanged(editable: Editable?) {
        // Not used
    }
}

/*
 * An edit text that drops its focus when Back is released, before the input method handles the
 * key, and then lets normal handling continue.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

open class BackAwareEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle) {

    final override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key-up half of Back counts, so focus clears once per press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            clearFocus()
        }
        return super.onKeyPreIme(keyCode, event)
    }
}

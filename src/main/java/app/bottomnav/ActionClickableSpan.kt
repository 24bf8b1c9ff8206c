/*
 * Clickable text span that forwards taps to a supplied callback and can tint its text a fixed
 * blue.
 */
package app.bottomnav

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ActionClickableSpan(
    private val onClick: () -> Unit,
    private val colored: Boolean,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClick.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        if (colored) {
            ds.color = Color.parseColor("#0279FF")
        }
        // The underline is removed whether or not the color is applied.
        ds.isUnderlineText = false
    }
}

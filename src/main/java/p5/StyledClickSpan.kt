package p5

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** Draws a link with [style] and passes taps to [span]. */
class StyledClickSpan(private val span: ClickableSpan, private val style: (TextPaint) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        span.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        style(ds)
    }
}

package com.torlanix.base.utils

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Link movement for HTML text: a tap on a link goes to the listener first, which returns true when
 * it handled the link; otherwise the link opens as usual.
 */
class NyLinkMovementMethod : LinkMovementMethod() {

    private var onLinkClickListener: ((TextView, String) -> Boolean)? = null

    fun setOnLinkClickListener(listener: (TextView, String) -> Boolean): NyLinkMovementMethod {
        onLinkClickListener = listener
        return this
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout
            if (layout != null) {
                val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
                val span = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
                if (span != null && onLinkClickListener?.invoke(widget, span.url) == true) {
                    Selection.removeSelection(buffer)
                    return true
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    companion object {
        /** Gives [textViews] one shared link movement, to which the caller adds its listener. */
        @JvmStatic
        fun linkifyHtml(textViews: Array<TextView>): NyLinkMovementMethod {
            val method = NyLinkMovementMethod()
            for (textView in textViews) {
                textView.movementMethod = method
            }
            return method
        }
    }
}

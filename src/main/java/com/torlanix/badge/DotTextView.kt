/*
 * Lays out the title and the dot side by side, centred; the dot starts GONE, so callers show it
 * through its visibility.
 */
package com.torlanix.badge

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** A tab title with a red unread dot beside it. */
class DotTextView(context: Context) : LinearLayout(context) {
    val textView = TextView(context)
    val dot = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // 8 dp in pixels, truncated; a density of 2.75 gives 22 px.
        val pad = (8 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        addView(textView)
        dot.text = "●"
        dot.setTextColor(Color.parseColor("#E32B2B"))
        dot.visibility = GONE
        addView(dot)
    }
}

/*
 * Lays out an image, a title and an action button in a vertical column, centred by default, and
 * exposes each view for callers to fill.
 */
package com.torlanix.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** An empty list's picture, title and action button. */
class TorlanixEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val imageView = ImageView(context)
    val titleView = TextView(context)
    val actionView = Button(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(imageView)
        addView(titleView)
        addView(actionView)
    }

    /** Puts the content at the top, [marginTopDp] dp below it. */
    fun setMarginTopWithGravityTop(marginTopDp: Int) {
        gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        // Converts dp to pixels and drops the fraction: 16 dp at density 2.0 gives 32 px of top
        // padding.
        setPadding(paddingLeft, (marginTopDp * resources.displayMetrics.density).toInt(), paddingRight, paddingBottom)
    }

    fun setEmptyImage(resId: Int) = imageView.setImageResource(resId)

    fun setTitle(resId: Int) = titleView.setText(resId)

    /**
     * Clears only the image and the title; the button, gravity and padding keep their current
     * state.
     */
    fun reset() {
        imageView.setImageDrawable(null)
        titleView.text = ""
    }
}

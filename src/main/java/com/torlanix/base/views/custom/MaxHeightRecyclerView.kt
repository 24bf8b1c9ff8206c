/*
 * Caps the list's height: a positive cap replaces the parent's height spec at measure time.
 */
package com.torlanix.base.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView no taller than [setMaxHeightPx] (0: no limit). */
class MaxHeightRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private var maxHeightPx = 0

    fun setMaxHeightPx(px: Int) {
        maxHeightPx = px
        // Remeasures so the new cap applies at once.
        requestLayout()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Cap 400 with 600px of rows: measured 400, rows scroll.
        val spec = if (maxHeightPx > 0) View.MeasureSpec.makeMeasureSpec(maxHeightPx, View.MeasureSpec.AT_MOST) else heightSpec
        super.onMeasure(widthSpec, spec)
    }
}

package com.torlanix.base.views.custom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ScrollView

/** A scroll view no taller than its maximum height (set in dp); longer content scrolls inside it. */
class MaxHeightScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {

    private var maxHeightPx = 0

    fun setMaxHeightDp(dp: Float) {
        maxHeightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val spec = if (maxHeightPx > 0) MeasureSpec.makeMeasureSpec(maxHeightPx, MeasureSpec.AT_MOST) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, spec)
    }
}

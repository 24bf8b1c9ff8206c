package com.torlanix.base.views.overflowindicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/**
 * Row of page dots for a pager. At most [maxDots] dots are shown; with more pages the window of
 * dots follows the current page. A pager with many virtual pages over [count] real ones is mapped
 * onto the real pages (position modulo count).
 */
class OverflowIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var maxDots: Int = 5
    var selectedColor: Int = 0xFF333333.toInt()
    var unselectedColor: Int = 0xFFCCCCCC.toInt()

    /** Number of real pages. */
    var count: Int = 0
        private set

    /** The real page now shown. */
    var selected: Int = 0
        private set

    private var pager: ViewPager? = null

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            if (count > 0) select(position % count)
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /** Follows [viewPager], which shows [realCount] real pages; one page or none hides the dots. */
    fun attachTo(viewPager: ViewPager, realCount: Int) {
        pager?.removeOnPageChangeListener(pageListener)
        pager = viewPager
        count = realCount
        viewPager.addOnPageChangeListener(pageListener)
        visibility = if (realCount > 1) View.VISIBLE else View.GONE
        select(if (realCount > 0) viewPager.currentItem % realCount else 0)
    }

    fun select(page: Int) {
        selected = page
        removeAllViews()
        val shown = minOf(count, maxDots)
        // The window of dots starts so that the selected page stays inside it.
        val first = (page - shown / 2).coerceIn(0, maxOf(0, count - shown))
        val size = (6 * resources.displayMetrics.density).toInt()
        for (i in first until first + shown) {
            addView(View(context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(if (i == page) selectedColor else unselectedColor)
                }
                layoutParams = LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) }
            })
        }
    }
}

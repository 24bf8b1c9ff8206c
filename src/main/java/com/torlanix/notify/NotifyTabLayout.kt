/*
 * A horizontally scrolling strip of tab views kept in step with a ViewPager's adapter.
 * setupWithViewPager builds one DotTextView per page, titled from the adapter. A tab's index
 * equals its page's index, so tabStrip.getChildAt(position) gives the tab for a page.
 */
package com.torlanix.notify

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.torlanix.badge.DotTextView

/** The notification tabs: one [DotTextView] per pager page in [tabStrip]; a tap shows its page. */
class NotifyTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : HorizontalScrollView(context, attrs) {
    val tabStrip = LinearLayout(context)

    val tabCount: Int
        get() = tabStrip.childCount

    init {
        addView(tabStrip)
    }

    fun setupWithViewPager(pager: ViewPager) {
        // Old tabs are cleared first, so a repeat call doesn't duplicate them. With no adapter the
        // strip stays empty.
        tabStrip.removeAllViews()
        val adapter = pager.adapter ?: return
        for (i in 0 until adapter.count) {
            val tab = DotTextView(context)
            tab.textView.text = adapter.getPageTitle(i)
            // Each listener keeps its own i, so tapping the third tab selects page 2.
            tab.setOnClickListener { pager.currentItem = i }
            tabStrip.addView(tab)
        }
    }
}

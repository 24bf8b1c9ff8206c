package com.torlanix.product

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The product page's two pages: the first screen (its first child) and, pulled up from it, the
 * second screen (its second child). Only one page shows at a time. [mFirstPageTop] and
 * [mFirstPageHeight] are -1 while the first page's place is not measured yet; the next layout
 * measures them again.
 */
class DragLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var mFirstPageTop = -1
    var mFirstPageHeight = -1
    var mSecondPageTop = 0

    /** The second page shows. */
    var isSecondPage = false
        private set

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        getChildAt(0)?.let {
            mFirstPageTop = it.top
            mFirstPageHeight = it.height
        }
        getChildAt(1)?.let { mSecondPageTop = it.top }
    }

    /** Shows the second page (pulled up from the first). */
    fun showSecondPage() {
        isSecondPage = true
        getChildAt(0)?.visibility = View.GONE
        getChildAt(1)?.visibility = View.VISIBLE
    }

    /** Shows the first page again. */
    fun showFirstPage() {
        isSecondPage = false
        getChildAt(1)?.visibility = View.GONE
        getChildAt(0)?.visibility = View.VISIBLE
    }
}

package com.torlanix.shopapp.theme.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * Pager that turns to the next page every [interval] ms once started. With an adapter that reports
 * many virtual pages over a few real ones, swiping and turning seem endless. A touch pauses the
 * turning until the finger is lifted.
 */
class InfiniteAutoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /** Time between two turns, in milliseconds. */
    var interval: Long = 4000L

    private var autoScroll = false

    private val turn = Runnable {
        val pages = adapter?.count ?: 0
        if (pages > 1) setCurrentItem((currentItem + 1) % pages, true)
        if (autoScroll) schedule()
    }

    /** The pager is turning pages by itself (started and not stopped). */
    val isAutoScrolling: Boolean
        get() = autoScroll

    /** The handler the next turn is queued on: the view's once attached, else the main thread's. */
    val autoScrollHandler: Handler
        get() = handler ?: Handler(Looper.getMainLooper())

    /** The queued turn to the next page. */
    val autoScrollRunnable: Runnable
        get() = turn

    private fun schedule() {
        removeCallbacks(turn)
        postDelayed(turn, interval)
    }

    fun startAutoScroll() {
        autoScroll = true
        schedule()
    }

    fun stopAutoScroll() {
        autoScroll = false
        removeCallbacks(turn)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> removeCallbacks(turn)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (autoScroll) schedule()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(turn)
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoScroll) schedule()
    }
}

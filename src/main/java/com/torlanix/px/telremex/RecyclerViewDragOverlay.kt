/*
 * Wraps a RecyclerView and takes over a vertical drag once the list can scroll no further in that
 * direction, reporting the pull to listeners. onInterceptTouchEvent records the down position and
 * watches moves; when checkEdgeReached sets edgeReached, it returns true and later events reach
 * onTouchEvent. onTouchEvent reports the drag distance while moving and calls a finish listener on
 * release. It resets on cancel and on release. Every touch method shares downY, activePointerId
 * and edgeReached.
 */
package com.torlanix.px.telremex

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewDragOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Holds -1 when no gesture is being tracked; moves are ignored until a down sets it.
     */
    private var activePointerId = -1

    /**
     * Set only in onInterceptTouchEvent on a down, so every distance in the gesture is measured
     * from that point.
     */
    private var downY = 0f

    /**
     * Called with the raw screen coordinates on every down, before any other state is reset.
     */
    private var onTouchDown: ((Float, Float) -> Unit)? = null

    private var onTopDragging: ((Float) -> Unit)? = null
    private var onBottomDragging: ((Float) -> Unit)? = null

    private var onTopDragFinish: (() -> Unit)? = null
    private var onBottomDragFinish: (() -> Unit)? = null

    /**
     * Stays true from the first qualifying move until up or cancel; while it is true, the overlay
     * steals the gesture from the list.
     */
    private var edgeReached = false

    /**
     * Must be assigned before edges can be detected; until then checkEdgeReached never sets
     * edgeReached.
     */
    lateinit var recyclerView: RecyclerView

    // Flags an edge drag once the list cannot scroll any further in the drag direction.
    private fun checkEdgeReached(distanceY: Float) {
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        // Moves within the touch slop are ignored. For example, with a slop of 24 px, a move of 20
        // px does nothing, while a move of 30 px can set the flag.
        if (Math.abs(distanceY) <= touchSlop || edgeReached || !::recyclerView.isInitialized) {
            return
        }
        when {
            // A positive distance means the finger moved down; canScrollVertically(-1) being false
            // means the list already shows its top.
            distanceY > 0 && !recyclerView.canScrollVertically(-1) -> {
                edgeReached = true
            }
            distanceY < 0 && !recyclerView.canScrollVertically(1) -> {
                edgeReached = true
            }
        }
    }

    /**
     * Returning true here makes the overlay take over the rest of the gesture, so the list stops
     * getting moves once an edge is reached.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                onTouchDown?.invoke(ev.rawX, ev.rawY)
                edgeReached = false
                activePointerId = ev.getPointerId(0)
                val pointerIndex = ev.findPointerIndex(activePointerId)
                // If the pointer index cannot be found, downY is left at its previous value.
                if (pointerIndex < 0) return false
                downY = ev.getY(pointerIndex)
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                edgeReached = false
                activePointerId = -1
            }
            MotionEvent.ACTION_MOVE -> {
                if (activePointerId == -1) return false
                val pointerIndex = ev.findPointerIndex(activePointerId)
                if (pointerIndex < 0) return false
                val eventY = ev.getY(pointerIndex)
                val distanceY = eventY - downY
                checkEdgeReached(distanceY)
            }
        }

        // On up or cancel this is false again, since both branches reset the flag above.
        return edgeReached
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = ev.getPointerId(0)
                edgeReached = false
                // Consuming the down keeps this view receiving the rest of the gesture when no
                // child took it.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (activePointerId == -1) return false
                val pointerIndex = ev.findPointerIndex(activePointerId)
                if (pointerIndex < 0) return false
                val eventY = ev.getY(pointerIndex)
                val distanceY = eventY - downY

                checkEdgeReached(distanceY)

                // Before the edge is reached, the move is left unconsumed and no listener fires.
                if (!edgeReached) {
                    return false
                }

                when {
                    // Direction is not stored. Each move picks the listener from the sign of
                    // distanceY, so dragging back past the down point switches to the other
                    // listener.
                    distanceY > 0 -> onTopDragging?.invoke(distanceY)
                    distanceY < 0 -> onBottomDragging?.invoke(distanceY)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled pull puts the views back without turning the page.
                if (edgeReached) {
                    // Both listeners get 0 because the direction of the cancelled pull is not
                    // kept.
                    onTopDragging?.invoke(0f)
                    onBottomDragging?.invoke(0f)
                }
                edgeReached = false
                activePointerId = -1
                return false
            }
            MotionEvent.ACTION_UP -> {
                val pointerIndex = ev.findPointerIndex(activePointerId)
                // If the tracked pointer has already lifted, the remaining pointer gives the position.
                val eventY = if (pointerIndex >= 0) ev.getY(pointerIndex) else ev.y
                val distanceY = eventY - downY

                if (edgeReached) {
                    // Asks the ancestors to stop intercepting before the finish callbacks run.
                    parent.requestDisallowInterceptTouchEvent(true)
                    when {
                        // A release exactly at the down position has a distance of 0 and calls
                        // neither finish listener.
                        distanceY > 0 -> onTopDragFinish?.invoke()
                        distanceY < 0 -> onBottomDragFinish?.invoke()
                    }
                }

                edgeReached = false
                activePointerId = -1

                return false
            }
        }
        // Other actions are consumed without effect.
        return true
    }

    /**
     * Each setter replaces any listener set before, so each slot holds one listener.
     */
    fun setTopDraggingListener(listener: (Float) -> Unit) {
        onTopDragging = listener
    }

    fun setBottomDraggingListener(listener: (Float) -> Unit) {
        onBottomDragging = listener
    }

    fun setOnTouchDownListener(listener: (Float, Float) -> Unit) {
        onTouchDown = listener
    }

    fun setOnTopDragFinishListener(listener: () -> Unit) {
        onTopDragFinish = listener
    }

    fun setOnBottomDragFinishListener(listener: () -> Unit) {
        onBottomDragFinish = listener
    }
}

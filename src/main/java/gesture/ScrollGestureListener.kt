/*
 * Reports every scroll gesture as consumed, ignoring both the events and the scroll distances, and
 * leaves all other gestures to the default listener.
 */
package gesture

import android.view.GestureDetector
import android.view.MotionEvent

class ScrollGestureListener() : GestureDetector.SimpleOnGestureListener() {

    override fun onScroll(
        downEvent: MotionEvent?,
        e2: MotionEvent,
        deltaX: Float,
        deltaY: Float
    ): Boolean {
        // Every scroll gesture is consumed.
        return true
    }
}

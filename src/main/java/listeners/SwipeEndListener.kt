/*
 * When an animation ends, calls onSwipe if the size of the swipe offset exceeds 40 dp in pixels;
 * the other callbacks do nothing.
 */
package listeners

import android.animation.Animator
import com.google.android.exoplayer2.trackselection.DensityUtils
import kotlin.math.absoluteValue

/* ktlint-disable filename */

/**
 * Swipe end listener
 *
 * @property onSwipe () -> Unit
 */
class SwipeEndListener(
    private val swipeOffset: Float,
    private val topDragHolder: TopDragWidgets,
    private val onSwipe: () -> Unit,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    /**
     * absoluteValue makes an offset of -150 and one of 150 compare alike against the threshold, so
     * either swipe direction counts.
     */
    override fun onAnimationEnd(animation: Animator) = swipeOffset.absoluteValue.run {
        if (DensityUtils.dpToPx(topDragHolder.context, 40f) < this) {
            onSwipe()
        }
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}

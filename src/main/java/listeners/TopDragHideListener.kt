/*
 * When an animation ends, hides the top drag wording and calls onSwipe if the size of the swipe
 * offset exceeds 50 dp in pixels; the other callbacks do nothing.
 */
package listeners

import android.animation.Animator
import android.view.View
import com.google.android.exoplayer2.trackselection.DensityUtils
import kotlin.math.absoluteValue

/**
 * Top drag hide listener
 */
class TopDragHideListener(
    private val swipeOffset: Float,
    private val topDragHolder: TopDragWidgets,
    private val onSwipe: () -> Unit,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        // The wording is hidden whether or not the threshold is passed.
        topDragHolder.topDragWording.visibility = View.GONE

        if (DensityUtils.dpToPx(topDragHolder.context, 50f) < swipeOffset.absoluteValue) {
            onSwipe()
        }
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}

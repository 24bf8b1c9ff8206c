/*
 * Copies each animated Float from a ValueAnimator into a Compose state, so anything reading that
 * state follows the animation.
 */
package app.collapsing

import android.animation.ValueAnimator
import androidx.compose.runtime.MutableState

internal class HeaderOffsetAnimatorListener(
    private val headerOffset: MutableState<Float>,
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * A value that is not a Float is skipped, leaving the state at its last value.
     */
    override fun onAnimationUpdate(va: ValueAnimator) {
        (va.animatedValue as? Float)?.let { headerOffset.value = it }
    }
}

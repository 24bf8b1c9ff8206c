/*
 * Makes the hint view VISIBLE when its fade-in animation ends, while the start, repeat and cancel
 * callbacks do nothing.
 */
package garvinor

import android.animation.Animator
import android.view.View

internal class VisibilityEndListener(
    private val view: GarviNorView,
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit
}

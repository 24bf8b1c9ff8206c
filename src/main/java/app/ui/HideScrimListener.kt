/*
 * Animator listener that sets the given scrim to GONE when the animation ends; start, cancel and
 * repeat do nothing.
 */
package app.ui

import android.animation.Animator
import android.view.View
import com.torlanix.base.views.custom.ScrimView

class HideScrimListener(val scrim: ScrimView) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {
        scrim.visibility = View.GONE
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }

}

/*
 * Runs the dropdown's 200 ms animation with an accelerating curve, as a Runnable that can be
 * posted. Two listeners split the visibility work. DropdownStartHideListener hides the overlay
 * when the animation starts. DropdownCloseListener hides the panel and runs the callback when it
 * ends.
 */
package servicedropdown

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.torlanix.px.service.ServiceDropDownView

internal class DropdownOpenRunnable(
    private val view: ServiceDropDownView,
    private val callback: (() -> Unit)?
) : Runnable {

    // Slides the panel up out of view, resets the arrow and fades out the overlay.
    override fun run() {
        // The offset is the panel's measured height, so a panel not yet measured reads 0 and does
        // not move; a 300 px panel ends at translationY -300.
        val targetY = view.binding.panel.measuredHeight.toFloat()
        val animatorSet = AnimatorSet().apply {
            duration = 200
            interpolator = AccelerateInterpolator()
            playTogether(
                ObjectAnimator.ofFloat(view.actionBar.arrow, View.ROTATION, 0f),
                ObjectAnimator.ofFloat(view.binding.panel, View.TRANSLATION_Y, -targetY),
                ObjectAnimator.ofFloat(view.binding.overlay, View.ALPHA, 0f)
            )
            // Both listeners are attached before start, so the start-time and end-time steps are
            // in place for this run.
            addListener(DropdownStartHideListener(view))
            addListener(
                DropdownCloseListener(
                    view,
                    callback
                )
            )
        }

        animatorSet.start()
    }
}

/*
 * Shows the progress container when the entry animation starts. When it ends, starts an endless
 * loop on the progress bar that sweeps its progress from zero to max while tinting the bar's
 * second layer between two fixed colours. The running set is stored in the bar's tag, so a later
 * run cancels it first and a detach listener cancels it when the bar leaves the window. The
 * owner's isAnimating flag is cleared once the loop starts.
 */
package app.telrinex.progress

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.util.AppLogger

internal class ProgressAnimationListener(
    private val owner: ShopInfoHost,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        val binding = owner.binding
        val animate =
            ObjectAnimator.ofInt(binding.processAnimate, "progress", 0, binding.processAnimate.max).apply {
                repeatCount = ValueAnimator.INFINITE
            }

        val colorAnimate =
            ValueAnimator.ofArgb(Color.parseColor("#81E6FF"), Color.parseColor("#01B6E3")).apply {
                try {
                    // This assumes the progress drawable is a LayerDrawable with a ClipDrawable at
                    // index 1. If a cast fails, the exception is logged, no tint listener is added
                    // and repeatCount stays unset, so the colour animator runs only once.
                    val layer = binding.processAnimate.progressDrawable as LayerDrawable
                    val progress = layer.getDrawable(1) as ClipDrawable
                    addUpdateListener {
                        progress.setColorFilter(animatedValue as Int, PorterDuff.Mode.SRC_ATOP)
                    }
                    repeatCount = ValueAnimator.INFINITE
                } catch (e: Exception) {
                    AppLogger.getInstance().recordException(e)
                }
            }

        // The set applies its decelerate interpolator and 2000 ms duration to both animators, so
        // each pass of the sweep lasts 2 s.
        val animatorSet = AnimatorSet().apply {
            interpolator = DecelerateInterpolator()
            duration = 2000
            playTogether(animate, colorAnimate)
        }
        // The bar keeps its looping set: a new showing stops the one before, and leaving the window stops it.
        val bar = binding.processAnimate
        val previous = bar.tag as? Animator
        previous?.cancel()
        // The detach listener is added only when no set was stored, because a stored set means the
        // listener from that earlier run is still attached. LoopCanceller removes itself and
        // clears the tag, so the next run after a detach adds it again.
        if (previous == null) bar.addOnAttachStateChangeListener(LoopCanceller)
        bar.tag = animatorSet
        animatorSet.start()
        owner.isAnimating = false
    }

    /** Stops the bar's looping animation when the bar leaves the window. */
    private object LoopCanceller : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            (v.tag as? Animator)?.cancel()
            v.tag = null
            v.removeOnAttachStateChangeListener(this)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        owner.binding.progressContainer.visibility = View.VISIBLE
    }
}

/*
 * Reacts to visibility events. Showing fades the inflated root in and leaves the outer view's
 * VISIBLE flag to the animation-end listener, while hiding sets GONE at once.
 */
package garvinor

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

internal class FadeVisibilityHandler(
    private val view: GarviNorView,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible) {
            val animation = ObjectAnimator.ofFloat(view.binding.root, View.ALPHA, 0f, 1f)
            animation.duration = 200L
            animation.interpolator = LinearInterpolator()
            animation.addListener(VisibilityEndListener(view))
            animation.start()
            // The shown callback fires right after the fade starts, before it ends.
            view.onShownCallback?.invoke()
        } else {
            view.visibility = View.GONE
        }
    }
}

/*
 * After the hide animation ends, removes the progress container from the layout, clears the
 * owner's isAnimating flag and then runs the supplied callback.
 */
package app.telrinex.progress

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class ProgressHideListener(private val owner: ShopInfoHost, private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        owner.binding.progressContainer.visibility = View.GONE
        owner.isAnimating = false
        onEnd()
    }
}

package bm

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.telrinex.progress.ShopInfoHost

/**
 * The end of the order-progress bar's top-row slide-up (se.BasketActionRunnable's
 * last branch): the row, now off its top edge, is hidden and put back in place.
 */
internal class TopRowHideAnimatorListener(private val owner: ShopInfoHost) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        owner.binding.topRow.visibility = View.GONE
        owner.binding.topRow.translationY = 0f
    }
}

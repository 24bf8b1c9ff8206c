package anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Shows the login checksum's verify board as its slide-in starts (it was gone until then). */
class VerifyBoardAnimatorListener(private val board: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        board.visibility = View.VISIBLE
    }
}

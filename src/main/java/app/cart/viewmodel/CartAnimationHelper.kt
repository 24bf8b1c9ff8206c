package app.cart.viewmodel

import android.content.Context
import android.view.View

/** The product card's "went into the cart" animation: the cart button pops. */
class CartAnimationHelper(private val context: Context, private val target: View) {
    fun playFlyAnimation() {
        target.animate().cancel()
        target.scaleX = 1.3f
        target.scaleY = 1.3f
        target.animate().scaleX(1f).scaleY(1f).setDuration(250L).start()
    }
}

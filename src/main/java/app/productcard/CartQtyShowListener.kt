/*
 * When the show animation starts, makes the control and its quantity layout visible but hides the
 * decrease and increase buttons, which CartQtyCollapseListener shows again when its animation
 * ends.
 */
package app.productcard

import android.animation.Animator
import android.view.View
import com.torlanix.category.ui.ProductCartQtyControlView

class CartQtyShowListener(private val view: ProductCartQtyControlView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
        view.binding.qtyLayout.visibility = View.VISIBLE
        view.binding.decreaseButton.visibility = View.GONE
        view.binding.increaseButton.visibility = View.GONE
    }

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}

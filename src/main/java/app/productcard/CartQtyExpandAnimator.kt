/*
 * On each animation frame, sets the quantity layout's width to the animator's current value, which
 * must be an Int, and requests layout so it is redrawn.
 */
package app.productcard

import android.animation.ValueAnimator
import com.torlanix.category.ui.ProductCartQtyControlView

class CartQtyExpandAnimator(private val view: ProductCartQtyControlView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val layoutParams = view.binding.qtyLayout.layoutParams
        layoutParams.width = animation.animatedValue as Int
        view.binding.qtyLayout.requestLayout()
    }
}

/*
 * Per animation frame, copies the animator's current Int value into the quantity layout's width
 * and requests layout so the new width is drawn.
 */
package app.productcard

import android.animation.ValueAnimator
import com.torlanix.category.ui.ProductCartQtyControlView

class CartQtyWidthAnimator(private val view: ProductCartQtyControlView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val layoutParams = view.binding.qtyLayout.layoutParams
        layoutParams.width = animation.animatedValue as Int
        view.binding.qtyLayout.requestLayout()
    }
}

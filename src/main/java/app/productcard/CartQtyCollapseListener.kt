/*
 * When its animation ends, shows the decrease and increase buttons again, measures the quantity
 * layout's rectangle in window coordinates, passes it to the optional bounds updater, and
 * refreshes the buttons only if refreshQty is set.
 */
package app.productcard

import android.animation.Animator
import android.graphics.Rect
import android.view.View
import app.cart.viewmodel.QtyControlBoundsUpdater
import com.torlanix.category.ui.ProductCartQtyControlView

class CartQtyCollapseListener(
        private val view: ProductCartQtyControlView,
        private val  onRectReady: QtyControlBoundsUpdater?,
        private val refreshQty: Boolean): Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        view.binding.decreaseButton.visibility = View.VISIBLE
        view.binding.increaseButton.visibility = View.VISIBLE
        val loc = IntArray(2)
        view.binding.qtyLayout.getLocationInWindow(loc)
        val x = loc[0]
        val y = loc[1]
        // E.g. window position (100, 400) and size 120×48 give Rect(100, 400, 220, 448).
        val r = Rect(x, y, view.binding.qtyLayout.width + x, view.binding.qtyLayout.height + y)
        onRectReady?.invoke(r)
        if (refreshQty) {
            view.refreshQtyButtons()
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}

/*
 * One-shot timer: 500 ms after start it hides the quantity control and then calls
 * ProductCartQtyControlView.onHidden with it.
 */
package app.productcard

import android.os.CountDownTimer
import android.view.View
import com.torlanix.category.ui.ProductCartQtyControlView

class CartQtyHideTimer(private val view: ProductCartQtyControlView) : CountDownTimer(500L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        view.visibility = View.GONE
        ProductCartQtyControlView.onHidden(view)
    }
}

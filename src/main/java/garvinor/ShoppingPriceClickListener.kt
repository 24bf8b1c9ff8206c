package garvinor

import android.view.View
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity

/** A tap on the hint bar: the cart, or quick checkout, as the bar's action says. */
internal class ShoppingPriceClickListener(private val view: GarviNorView) : View.OnClickListener {
    override fun onClick(v: View) {
        val viewModel = view.viewModel
        if (viewModel.actionEvents.value.value == GarviNorViewModel.ShoppingPriceAction.QuickCheckout) {
            viewModel.quickCheckoutEvents.value.value = DetailViewModel()
        } else {
            val fromCart = view.activity.callingActivity?.className == ShoppingCartActivity::class.java.name
            viewModel.cartClickEvents.value.value = CartCheckResult(fromCart, null)
        }
    }
}

/*
 * Observes the view model's action events and switches between the go-to-cart group and the
 * quick-checkout layout, so that exactly one of the two is shown.
 */
package garvinor

import android.view.View

internal class ActionVisibilityHandler(
    private val view: GarviNorView,
) : (GarviNorViewModel.ShoppingPriceAction?) -> Unit {
    override fun invoke(action: GarviNorViewModel.ShoppingPriceAction?) {
        // A null or unmatched action leaves both visibilities as they were.
        when (action) {
            GarviNorViewModel.ShoppingPriceAction.GoToCart -> {
                view.binding.goToCartGroup.visibility = View.VISIBLE
                view.binding.quickCheckoutLayout.visibility = View.GONE
            }
            GarviNorViewModel.ShoppingPriceAction.QuickCheckout -> {
                view.binding.goToCartGroup.visibility = View.GONE
                view.binding.quickCheckoutLayout.visibility = View.VISIBLE
            }
            else -> Unit
        }
    }
}

/*
 * Resets the view model's state and clears loading, in that order.
 */
package app.shoppingcart.couponselector

class OnDismissLambda(
    private val viewModel: CouponSelectorViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.resetState()
        viewModel.loading.postValue(false)
    }
}

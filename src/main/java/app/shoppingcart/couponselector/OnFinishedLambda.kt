/*
 * Resets the view model's state, then clears loading; it serves as LoadCouponsLambda's completion
 * callback.
 */
package app.shoppingcart.couponselector

class OnFinishedLambda(
    private val viewModel: CouponSelectorViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.resetState()
        viewModel.loading.postValue(false)
    }
}

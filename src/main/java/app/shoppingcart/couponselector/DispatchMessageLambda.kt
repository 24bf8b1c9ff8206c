/*
 * Shows a non-null message as a toast through the view model, and clears loading even when the
 * message is null.
 */
package app.shoppingcart.couponselector

class DispatchMessageLambda(
    private val viewModel: CouponSelectorViewModel
) : (String?) -> Unit {

    override fun invoke(message: String?) {
        if (message != null) {
            viewModel.toastMessage.postValue(ToastMessage(message))
        }
        viewModel.loading.postValue(false)
    }
}

/*
 * Handles a shopping cart result by return code. API5019 posts an add-to-cart event carrying the
 * message and a GetShoppingCart retry. Any other code resets state, shows a removal success string
 * as a toast and clears loading.
 */
package app.shoppingcart.couponselector

import app.res.StringResources
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import returncode.ReturnCode2

class ShoppingCartResultLambda(
    private val viewModel: CouponSelectorViewModel
) : (ShoppingCartV4) -> Unit {

    override fun invoke(result: ShoppingCartV4) {
        when (ReturnCode2.from(result.returnCode)) {
            // Loading is left set on this path; only the other branch clears it.
            ReturnCode2.API5019 -> {
                viewModel.addToCartEvent.postValue(
                    AddToCartCoroutine(result.message, GetShoppingCartLambda(viewModel))
                )
            }
            else -> {
                viewModel.resetState()
                val message = viewModel.repository.context.getString(
                    StringResources.shoppingcart_coupon_selector_remove_referral_code_success
                )
                viewModel.toastMessage.postValue(ToastMessage(message))
                viewModel.loading.postValue(false)
            }
        }
    }
}

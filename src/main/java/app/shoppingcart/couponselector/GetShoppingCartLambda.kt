/*
 * Triggers the cart data holder's GetShoppingCart action; ShoppingCartResultLambda attaches it to
 * the API5019 add-to-cart event.
 */
package app.shoppingcart.couponselector

import shoppingcartdata.ShoppingCartDataHolder

class GetShoppingCartLambda(
    private val viewModel: CouponSelectorViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.repository.cartDataHolder().triggerAction(ShoppingCartDataHolder.Action.GetShoppingCart)
    }
}

package shoppingcart

import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.ui.AddShoppingCartButton
import km.AddToCartApi

/** The SKU dialog put its choice in the cart: the button reports a finished add. */
class SkuDialogListener(private val button: AddShoppingCartButton) : () -> Unit {
    override fun invoke() {
        button.onAddToCartResult(ReturnCode(AddToCartApi.SUCCESS, null))
    }
}

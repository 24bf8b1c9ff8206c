/*
 * Dialog button listener that resumes checkout with the cart it was built with, whichever button
 * was pressed.
 */
package payment

import android.content.DialogInterface
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4

class PaymentDialogClickListener(
    private val presenter: PaymentPresenter,
    private val cart: ShoppingCartV4
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        presenter.continueCheckout(cart)
    }
}

package shoppingcart

import android.view.View
import com.torlanix.ui.AddShoppingCartButton

/** A tap on an add-to-cart button starts its add. */
class AddToCartClickListener(private val button: AddShoppingCartButton) : View.OnClickListener {
    override fun onClick(v: View?) {
        button.presenter.onAddToCartClicked()
    }
}

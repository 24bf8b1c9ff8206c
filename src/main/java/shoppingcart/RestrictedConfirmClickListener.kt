package shoppingcart

import android.content.DialogInterface
import com.torlanix.product.RestrictedProductDialog
import com.torlanix.ui.AddShoppingCartButton

/**
 * The restricted-product dialog's confirm on an add-to-cart button: the member said they are of
 * age, so the dialog is not asked again this visit and, for [action] 1, the add runs again.
 */
class RestrictedConfirmClickListener(
    private val button: AddShoppingCartButton,
    private val action: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        RestrictedProductDialog.restrictedDialogState.value = true
        if (action == 1) button.presenter.onAddToCartClicked()
    }
}

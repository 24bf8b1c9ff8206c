package app.cms

import android.content.DialogInterface
import app.cart.viewmodel.CartItem
import com.torlanix.product.RestrictedProductDialog

/**
 * The restricted-product dialog's confirm on a CMS page: the member said they are of age, so the
 * dialog is not asked again and the product's sale page opens.
 */
class VerificationListener(private val host: CmsListenerHost, private val item: CartItem) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        RestrictedProductDialog.restrictedDialogState.value = true
        host.openSalePage(item)
    }
}

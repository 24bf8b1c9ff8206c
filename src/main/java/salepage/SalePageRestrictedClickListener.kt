package salepage

import android.content.DialogInterface
import com.torlanix.product.RestrictedProductDialog

/**
 * The restricted-product dialog's confirm on a sale-page row: the member said they
 * are of age, so the dialog is not asked again this visit, and the tap goes on to the row's listener.
 */
class SalePageRestrictedClickListener(private val fragment: SalePageListFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        RestrictedProductDialog.restrictedDialogState.value = true
        fragment.listener?.onSalePageClick(fragment.mData)
    }
}

package app.promote

import android.content.DialogInterface
import com.torlanix.module.promotion.ui.v3.PromoteDetailFragment
import com.torlanix.product.RestrictedProductDialog
import promoteitem.PromoteSalePageItem

/**
 * The restricted-product dialog's confirm button: the member confirmed the age limit, so the
 * confirmation counts for the rest of the visit and the add of [salePageItem] runs again.
 */
class RestrictedProductConfirmAction(
    private val fragment: PromoteDetailFragment,
    private val salePageItem: PromoteSalePageItem,
    private val salePageId: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        RestrictedProductDialog.restrictedDialogState.value = true
        fragment.mPresenter.addProduct(salePageItem, salePageId)
    }
}

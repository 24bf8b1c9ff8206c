/*
 * Confirm handler for the restricted-product dialog. It asks the view model to emit this card's
 * position and delivers the result to the item click listener.
 */
package product.ui

import android.content.DialogInterface
import productcard.ProductCardViewModel

class ConfirmClickListener(
    private val viewModel: ProductCardViewModel,
    private val position: Int,
    private val listener: itemclick.ItemClickListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        viewModel.emitCardPosition(position, ItemInfoCallback(listener))
    }
}

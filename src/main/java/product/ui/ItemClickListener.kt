/*
 * Click handler for the whole card. When the view model marks the position as favorite-blocked, it
 * shows the restricted-product dialog and proceeds only on confirmation. Otherwise it emits the
 * position straight to the item click listener.
 */
package product.ui

import android.view.View
import productcard.ProductCardViewModel
import com.torlanix.product.RestrictedProductDialog

class ItemClickListener(
    private val viewModel: ProductCardViewModel,
    private val position: Int,
    private val holder: ProductCardBinder,
    private val listener: itemclick.ItemClickListener) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (viewModel.isFavoriteBlocked(position)) {
            RestrictedProductDialog.showRestrictedProductDialog(
                holder.context,
                ConfirmClickListener(viewModel, position, listener))
        } else {
            viewModel.emitCardPosition(position, ItemInfoCallback(listener))
        }
    }
}

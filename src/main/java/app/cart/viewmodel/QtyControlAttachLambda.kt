/*
 * When invoked, measures the quantity control and, in the measureRect callback, records the
 * owner's recycler position and the measured rect on the view model's cart.
 */
package app.cart.viewmodel

import com.torlanix.category.ui.ProductCartQtyControlView
import app.cart.viewmodel.ProductCardView as ProductDetailFragment

class QtyControlAttachLambda(private val qtyControlView: com.torlanix.category.ui.ProductCartQtyControlView, private val owner: ProductDetailFragment) : Function0<Unit> {
    override fun invoke() {
        qtyControlView.measureRect {
             rect ->
            owner.vm.cart?.let {
                it.position = owner.qtyControlViewRecyclerViewPosition
                it.bounds = rect
            }
        }
    }
}

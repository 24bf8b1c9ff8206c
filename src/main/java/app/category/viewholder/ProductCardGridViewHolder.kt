/*
 * Holder wrapping a ProductCardGridView that keeps its ViewModel and lifecycle owners plus a
 * settable position.
 */
package app.category.viewholder

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.cart.viewmodel.ProductItem
import com.torlanix.productcard.view.ProductCardGridView

class ProductCardGridViewHolder(
    itemView: ProductCardGridView,
    val viewModelOwner: ViewModelStoreOwner,
    val lifecycleOwner: LifecycleOwner
) : BaseViewHolder<ProductItem>(itemView) {
    /**
     * The JVM getter is renamed so it doesn't clash with ViewHolder's getPosition().
     */
    @get:JvmName("getBoundPosition")
    var position: Int = 0
}

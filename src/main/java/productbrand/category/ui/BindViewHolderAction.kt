/*
 * Serves as the update callback for an AndroidView that hosts a product card, rebinding the card
 * to this item's sale page each time the update runs.
 */
package productbrand.category.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.cart.viewmodel.ProductItem
import productcard.BindableView

class BindViewHolderAction(
    private val viewModelStoreOwner: ViewModelStoreOwner?,
    private val lifecycleOwner: LifecycleOwner,
    private val item: ProductItem
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (view is BindableView) {
            view.run {
                // Unbind always runs first; when no store owner is available, the view is left
                // unbound.
                view.unbind()
                viewModelStoreOwner?.let {
                    view.bind(it, lifecycleOwner, item.salePageId)
                }
            }
        }
    }
}

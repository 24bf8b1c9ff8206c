package recommend.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.cart.viewmodel.ProductItem
import app.productcard.SmallProductCardView

class CardBinder(
    private val viewModelStoreOwner: ViewModelStoreOwner?,
    private val lifecycleOwner: LifecycleOwner,
    private val item: ProductItem,
) : (SmallProductCardView) -> Unit {
    override fun invoke(view: SmallProductCardView) {
        // The card shows the item it is given each time, so a reused view drops its earlier
        // product.
        view.setup(item)
    }
}

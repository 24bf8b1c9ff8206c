package recommend.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.cart.viewmodel.ProductItem
import vk.BindableView

class CardBinder(
    private val viewModelStoreOwner: ViewModelStoreOwner?,
    private val lifecycleOwner: LifecycleOwner,
    private val item: ProductItem,
) : (RecommendProductCardView) -> Unit {
    override fun invoke(view: RecommendProductCardView) {
        (view as? BindableView)?.run {
            // Unbind first so a reused view drops its earlier product before binding a new one.
            unbind()
            // With no store owner the view stays unbound and shows nothing live.
            viewModelStoreOwner?.let { bind(it, lifecycleOwner, item.id) }
        }
    }
}

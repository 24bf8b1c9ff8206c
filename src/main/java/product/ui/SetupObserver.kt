package product.ui

import androidx.lifecycle.Observer
import productcard.model.ClickInfo

/**
 * Renders each emitted ClickInfo. The binder's view must be a ProductCardView, or the cast throws.
 */
class SetupObserver(private val binder: ProductCardBinder) : Observer<ClickInfo> {
    override fun onChanged(t: ClickInfo) {
        (binder.view as ProductCardView).setup(t)
    }
}

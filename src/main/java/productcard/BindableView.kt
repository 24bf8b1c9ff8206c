package productcard

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A card view that shows the data of one item, taken from a view model of [ViewModelStoreOwner]
 * and followed while [LifecycleOwner] is active; [unbind] stops following it.
 */
interface BindableView {
    fun bind(viewModelStoreOwner: ViewModelStoreOwner, lifecycleOwner: LifecycleOwner, itemId: Int)

    fun unbind()
}

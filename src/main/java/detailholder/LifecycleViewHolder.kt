package detailholder

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.click.BaseViewHolder

/**
 * A row holder with a lifecycle of its own: started while its row is attached to the window and
 * stopped once detached, and never beyond the lifecycle of the screen owner it is given.
 */
abstract class LifecycleViewHolder<T>(itemView: View) : BaseViewHolder<T>(itemView), LifecycleOwner {
    private val registry = LifecycleRegistry(this)

    /** The owner of view models the row's content shares with its screen. */
    var viewModelStoreOwner: ViewModelStoreOwner? = null

    /** The screen's lifecycle owner; the row's lifecycle goes no further than it. */
    var lifecycleOwner: LifecycleOwner? = null

    override val lifecycle: Lifecycle get() = registry

    init {
        registry.currentState = Lifecycle.State.CREATED
    }

    /** While attached, the row stops with the screen and starts again with it. */
    private val screenObserver = LifecycleEventObserver { source, _ ->
        registry.currentState = if (source.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) Lifecycle.State.STARTED else Lifecycle.State.CREATED
    }

    fun onViewAttached() {
        val screenState = lifecycleOwner?.lifecycle?.currentState ?: Lifecycle.State.RESUMED
        if (screenState.isAtLeast(Lifecycle.State.STARTED)) {
            registry.currentState = Lifecycle.State.STARTED
        }
        lifecycleOwner?.lifecycle?.addObserver(screenObserver)
    }

    fun onViewDetached() {
        lifecycleOwner?.lifecycle?.removeObserver(screenObserver)
        registry.currentState = Lifecycle.State.CREATED
    }
}

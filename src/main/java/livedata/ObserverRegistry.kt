package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import observable.ObservableMap

/** The observations a card holds; running [disposeActions] ends them. */
class ObserverRegistry {
    val disposeActions = ArrayList<() -> Unit>()

    fun <V> observe(source: ObservableMap<Int, V>, owner: LifecycleOwner, key: Int, observer: Observer<V>) {
        disposeActions.add(source.observe(owner, key, observer))
    }
}

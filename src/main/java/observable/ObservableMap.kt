package observable

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * Values by key that observers of one key follow: [put] and [replaceAll] tell the key's observers;
 * an observer added for a key gets its current value at once.
 */
open class ObservableMap<K, V> {
    val map: LinkedHashMap<K, V> = LinkedHashMap()
    private val observers = ArrayList<Pair<K, Observer<V>>>()

    open fun put(key: K, value: V) {
        map[key] = value
        dispatch(key, value)
    }

    fun replaceAll(values: Map<K, V>) {
        map.clear()
        map.putAll(values)
        values.forEach { (key, value) -> dispatch(key, value) }
    }

    protected fun dispatch(key: K, value: V) {
        observers.filter { it.first == key }.forEach { it.second.onChanged(value) }
    }

    /** Follows [key] until [owner] is destroyed or the returned action runs. */
    open fun observe(owner: LifecycleOwner, key: K, observer: Observer<V>): () -> Unit {
        val entry = key to observer
        observers.add(entry)
        val lifecycleObserver = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) observers.remove(entry)
            }
        }
        owner.lifecycle.addObserver(lifecycleObserver)
        map[key]?.let { observer.onChanged(it) }
        return {
            observers.remove(entry)
            owner.lifecycle.removeObserver(lifecycleObserver)
        }
    }
}

/** One-off events by key: an event goes to the key's observers at the time and is not kept. */
class ObservableEvents<K, V> : ObservableMap<K, V>() {
    override fun put(key: K, value: V) {
        dispatch(key, value)
    }
}

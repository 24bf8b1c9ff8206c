package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for one-shot events: each value set opens the gate, and observers registered with
 * [observe] receive it once (through [GatedObserver]), so a re-created screen does not replay it.
 */
class EventGate<T> : MutableLiveData<T>() {

    var isOpen = false

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, GatedObserver(this, observer))
    }

    override fun setValue(value: T) {
        isOpen = true
        super.setValue(value)
    }
}

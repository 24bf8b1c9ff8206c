package app.livedata2

import androidx.lifecycle.MutableLiveData

/**
 * Posts the current value again so that active observers are notified once more.
 */
fun <T> MutableLiveData<T>.reemitLiveData() {
    // postValue delivers on the main thread later; nothing is posted when nobody observes.
    if (hasObservers()) postValue(value)
}

/** Same as [reemitLiveData], for a [WritableQtyProperty]. */
fun <T: Any> WritableQtyProperty<T>.reemitState() {
    if (hasObservers()) postValue(value)
}

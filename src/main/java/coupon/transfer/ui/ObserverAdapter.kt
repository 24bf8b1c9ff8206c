package coupon.transfer.ui

import androidx.lifecycle.Observer

/**
 * Wraps a function into an [Observer] for use with [androidx.lifecycle.LiveData.observe].
 */
fun <T> ((T) -> Unit).toObserver(): Observer<T> {
    // The Observer keeps a reference to this function, so it lives as long as the observation.
    return Observer(this)
}

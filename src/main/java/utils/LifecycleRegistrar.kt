package utils

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Ties an observer to a screen's lifecycle; it is dropped with the screen.
 */
object LifecycleRegistrar {
    @JvmStatic
    fun register(owner: LifecycleOwner, observer: LifecycleObserver) {
        owner.lifecycle.addObserver(observer)
    }
}

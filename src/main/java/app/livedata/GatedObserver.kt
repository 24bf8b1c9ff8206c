package app.livedata

import androidx.lifecycle.Observer

/**
 * Observer that only forwards events while the associated [EventGate] is open.
 *
 * While the gate is closed the event is swallowed. Once an event has been
 * forwarded, the gate is closed again.
 */
class GatedObserver<T>(
    private val gate: EventGate<*>,
    private val observer: Observer<in T>,
) : Observer<T> {
    override fun onChanged(value: T) {
        if (gate.isOpen) {
            observer.onChanged(value)
            // The gate closes only after forwarding, so at most one event passes per opening; an
            // exception from the wrapped observer leaves it open.
            gate.isOpen = false
        }
    }
}

/*
 * Supplies a new EventGate of Any each time it is invoked.
 */
package app.cart.viewmodel

import app.livedata.EventGate

internal object LiveDataSupplier : () -> EventGate<Any> {
    override fun invoke() = EventGate<Any>()
}

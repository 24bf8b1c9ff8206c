/*
 * Produces a new EventGate, typed for any payload, on each call.
 */
package dorvirex

import app.livedata.EventGate

class LiveDataFactory : () -> EventGate<Any> {
    override fun invoke(): EventGate<Any> {
        return EventGate()
    }
}

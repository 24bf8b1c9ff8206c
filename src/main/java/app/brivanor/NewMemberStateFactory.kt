/*
 * Returns a new EventGate on every call, so no instance is shared.
 */
package app.brivanor

import app.livedata.EventGate

class NewMemberStateFactory : () -> EventGate<Any?> {
    override fun invoke() = EventGate<Any?>()
}

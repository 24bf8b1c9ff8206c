package app.livedata

import app.brivanor.barcode.EmptyHolder

/** Posts a signal with no data to a gate. */
object LiveEvents {
    @JvmStatic
    fun post(gate: EventGate<EmptyHolder>) {
        gate.postValue(EmptyHolder())
    }
}

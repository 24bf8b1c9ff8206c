package events

import app.livedata.EventGate

/** Fires a one-shot event that carries no value. */
fun EventGate<Unit>.notifyEvent() = postValue(Unit)

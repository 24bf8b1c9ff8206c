package app.event

/** A one-off LiveData value, the same type as [event.Event] (the side menu's actions use this name). */
typealias SingleEvent<T> = event.Event<T>

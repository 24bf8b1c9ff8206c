/*
 * Forwards each tracking event's fields to the Agatha tracker for the picker's context.
 */
package app.brivanor

import com.torlanix.base.agatha.AgathaTracker
import tracking.TrackingEvent

class AgathaLogLambda(private val owner: BrivaNorPhotoPicker) : (TrackingEvent) -> Unit {
    override fun invoke(event: TrackingEvent) {
        // Any Exception thrown while getting the tracker or logging is swallowed here.
        try {
            AgathaTracker.Provider.getInstance(owner.context)
                .logEvent(event.category, event.action, event.label, event.value, event.extra)
        } catch (e: Exception) {}
    }
}

/*
 * Produces poll results into a channel on a fixed interval.
 */
package app.util

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

class PollingProducer<T>(private val poller: Poller<T>) {

    suspend fun ProducerScope<T>.produce() {
        while (!poller.active) {
            // Each pass sends one execute() result and then waits intervalMillis before the
            // condition is checked again.
            send(poller.execute())
            delay(poller.intervalMillis)
        }
    }
}

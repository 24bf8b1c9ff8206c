package app.util

import app.rx.ErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn

/**
 * Coroutine body started by the poller: collects the polling flow on the IO dispatcher,
 * passes each result to the poller and always runs [onComplete] at the end.
 */
internal class PollerStartCoroutine<T>(
    private val scope: CoroutineScope,
    private val rethrow: Boolean,
    private val onComplete: (CoroutineScope) -> Unit,
    private val poller: Poller<T>
) {

    /**
     * The catch takes every Throwable, cancellation included, and reports it only when rethrow is
     * set. onComplete runs on every exit path.
     */
    suspend fun run() {
        try {
            channelFlow<T> {
                // channelFlow gives produce() the ProducerScope it needs as a receiver, and flowOn
                // moves the polling onto IO.
                PollingProducer(poller).apply { produce() }
            }.flowOn(Dispatchers.IO).collect(PollerFlowCollector(poller))
        } catch (cancellationException: Throwable) {
            if (rethrow) ErrorHandler.handleError(cancellationException)
        } finally {
            onComplete(scope)
        }
    }
}

package app.util

import kotlinx.coroutines.flow.FlowCollector

class PollerFlowCollector<T>(private val poller: Poller<T>) : FlowCollector<T> {

    /**
     * Each value from the polling flow goes to onResult, if one is set.
     */
    override suspend fun emit(value: T) {
        poller.onResult?.invoke(value)
    }
}

package app.brivanor

import com.torlanix.data.model.brivanor.StampPointInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Falls back to an empty [StampPointInfo] when loading the stamp point info fails.
 */
class StampPointInfoFlow(private val flags: Int) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    /**
     * The error is ignored; every failure yields the same empty fallback.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        collector.emitAll(flow {
            emit(StampPointInfo())
        })
    }
}

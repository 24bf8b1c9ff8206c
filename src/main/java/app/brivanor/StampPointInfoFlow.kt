package app.brivanor

import com.torlanix.data.model.brivanor.StampPointInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Falls back to an empty [StampPointInfo] when loading the stamp point info fails.
 */
class StampPointInfoFlow {
    /**
     * The error is ignored; every failure yields the same empty fallback.
     */
    suspend fun run(collector: FlowCollector<StampPointInfo>, error: Throwable) {
        collector.emitAll(flow {
            emit(StampPointInfo())
        })
    }
}

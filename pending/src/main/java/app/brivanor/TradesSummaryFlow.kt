package app.brivanor

import com.torlanix.data.model.brivanor.MemberLocationTradesSummaryRoot
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal class TradesSummaryFlow {

    private class TradesSummaryEmitter {

        suspend fun collect(collector: FlowCollector<MemberLocationTradesSummaryRoot>) {
            // The emitter always emits one default-constructed summary root.
            collector.emit(MemberLocationTradesSummaryRoot())
        }
    }

    // Error handler of the trades summary request: builds a fallback flow that is never collected.
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        // The flow is only built, never collected, so nothing reaches the collector and the cause
        // is dropped.
        flow<MemberLocationTradesSummaryRoot> { TradesSummaryEmitter().collect(this) }
    }
}

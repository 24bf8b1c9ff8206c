/*
 * Supplies a fallback for a failed trades summary request: when invoked with the error, it emits
 * one default-built MemberLocationTradesSummaryRoot into the given collector.
 */
package app.brivanor

import com.torlanix.data.model.brivanor.MemberLocationTradesSummaryRoot
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal class TradesSummaryFlow(private val flags: Int) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Throwable) -> Unit {

    private class TradesSummaryEmitter {

        suspend fun collect(collector: FlowCollector<MemberLocationTradesSummaryRoot>) {
            collector.emit(MemberLocationTradesSummaryRoot())
        }
    }

    // Error handler of the trades summary request: builds a fallback flow that is never collected.
    override suspend operator fun invoke(collector: FlowCollector<Any?>, cause: Throwable) {
        // The inner flow emits once and each item is forwarded, so the downstream collector
        // receives exactly one default summary.
        flow<MemberLocationTradesSummaryRoot> { TradesSummaryEmitter().collect(this) }.collect { collector.emit(it) }
    }
}

/*
 * Has the shape of a kotlinx flow catch action. For any throwable it emits one default
 * TotalBalancePointReturnCode downstream, by building a one-item flow and forwarding each item to
 * the given collector.
 */
package app.brivanor

import com.torlanix.data.model.brivanor.TotalBalancePointReturnCode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal class LoyaltyPointsFlowLambda(private val flags: Int) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Throwable) -> Unit {
    override suspend operator fun invoke(
        flowCollector: FlowCollector<Any?>,
        throwable: Throwable
    ) {
        // The flow built here is never collected, so nothing is emitted.
        flow<TotalBalancePointReturnCode> {
            emit(TotalBalancePointReturnCode())
        }.collect { flowCollector.emit(it) }
    }
}

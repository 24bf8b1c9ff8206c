/*
 * A flow body that emits a single default-constructed TotalBalancePointReturnCode to the
 * collector, with no network call.
 */
package app.brivanor

import com.torlanix.data.model.brivanor.TotalBalancePointReturnCode
import kotlinx.coroutines.flow.FlowCollector

internal class LoyaltyPointsFlowTail(private val flags: Int) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(flowCollector: FlowCollector<Any?>) {

        flowCollector.emit(TotalBalancePointReturnCode())
    }
}

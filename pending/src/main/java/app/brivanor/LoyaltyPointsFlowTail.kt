package app.brivanor

import com.torlanix.data.model.brivanor.TotalBalancePointReturnCode
import kotlinx.coroutines.flow.FlowCollector

internal class LoyaltyPointsFlowTail {
    /**
     * Emits an empty TotalBalancePointReturnCode, so collectors receive a non-null value.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<TotalBalancePointReturnCode?>) {

        flowCollector.emit(TotalBalancePointReturnCode())
    }
}

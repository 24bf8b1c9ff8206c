package app.brivanor

import com.torlanix.data.model.brivanor.TotalBalancePointReturnCode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal class LoyaltyPointsFlowLambda {
    /**
     * The throwable is not rethrown and flowCollector is not touched, so the error ends here.
     */
    suspend operator fun invoke(
        flowCollector: FlowCollector<TotalBalancePointReturnCode?>,
        throwable: Throwable?
    ) {
        // The flow built here is never collected, so nothing is emitted.
        flow<TotalBalancePointReturnCode> {
            emit(TotalBalancePointReturnCode())
        }
    }
}

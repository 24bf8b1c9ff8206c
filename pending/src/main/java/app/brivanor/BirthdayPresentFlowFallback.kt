package app.brivanor

import app.errors.ErrorCodes
import kotlinx.coroutines.flow.FlowCollector

class BirthdayPresentFlowFallback(private val viewModel: BrivaNorViewModelV3) {
    suspend operator fun invoke(flowCollector: FlowCollector<Any>, throwable: Throwable) {
        // Always throws, turning any upstream failure into an ApiServer error with code "006".
        throw BrivaNorViewModelV3.buildError(
            viewModel,
            ErrorCodes.ErrorSource.ApiServer,
            "006",
        )
    }
}

package app.brivanor

import app.errors.ErrorCodes
import kotlinx.coroutines.flow.FlowCollector

class PromotionListFlowFallback(private val viewModel: BrivaNorViewModelV3) {
    suspend operator fun invoke(flowCollector: FlowCollector<Any>, throwable: Throwable) {
        // Always throws, turning any failure into a CDN error with code "002".
        throw BrivaNorViewModelV3.buildError(
            viewModel,
            ErrorCodes.ErrorSource.CDN,
            "002",
        )
    }
}

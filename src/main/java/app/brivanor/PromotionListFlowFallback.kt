/*
 * Catch-style fallback that drops the caught throwable and throws the error from
 * BrivaNorViewModelV3.buildError, with source CDN and code "002".
 */
package app.brivanor

import errors.ErrorCodes
import kotlinx.coroutines.flow.FlowCollector

class PromotionListFlowFallback(private val viewModel: BrivaNorViewModelV3) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Throwable) -> Unit {
    override suspend operator fun invoke(flowCollector: FlowCollector<Any?>, throwable: Throwable) {
        throw BrivaNorViewModelV3.buildError(
            viewModel,
            ErrorCodes.ErrorSource.CDN,
            "002",
        )
    }
}

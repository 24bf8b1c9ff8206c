/*
 * Flow catch-style fallback that discards the caught throwable and throws the error from
 * BrivaNorViewModelV3.buildError, with source ApiServer and code "003".
 */
package app.brivanor

import errors.ErrorCodes
import kotlinx.coroutines.flow.FlowCollector

class CrmMemberTierFlowFallback(private val viewModel: BrivaNorViewModelV3) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Throwable) -> Unit {
    override suspend operator fun invoke(flowCollector: FlowCollector<Any?>, throwable: Throwable) {
        throw BrivaNorViewModelV3.buildError(
            viewModel,
            ErrorCodes.ErrorSource.ApiServer,
            "003",
        )
    }
}

/*
 * Flow catch handler that discards the original error and throws the view model's display-code
 * exception for ApiServer code "010" instead.
 */
package app.brivanor

import errors.ErrorCodes
import kotlinx.coroutines.flow.FlowCollector

class OpenCardV2ValidationErrorFlow(
    private val viewModel: BrivaNorViewModelV3,
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>, e: Throwable) {
        throw viewModel.createDisplayCodeException(ErrorCodes.ErrorSource.ApiServer, "010")
    }
}

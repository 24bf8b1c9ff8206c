package app.brivanor

import errors.ErrorCodes

/**
 * Catch handler for the non-VIP present flow; rethrows as an API server display-code exception.
 */
class NonVipPresentErrorHandler(private val viewModel: BrivaNorViewModelV3) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Throwable) -> Unit {
    /**
     * Never returns normally. It always throws the ApiServer display-code exception with code 004.
     */
    override suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, cause: Throwable): Nothing {
        throw viewModel.createDisplayCodeException(
            ErrorCodes.ErrorSource.ApiServer,
            "004"
        )
    }
}

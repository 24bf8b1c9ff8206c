package app.brivanor

import errors.ErrorCodes

/**
 * Catch handler for the member zone setting list flow; rethrows as a CDN display-code exception.
 */
class BrivaNorSettingErrorHandler(private val viewModel: BrivaNorViewModelV3) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Throwable) -> Unit {
    /**
     * Never returns normally. It always throws the CDN display-code exception with code 001.
     */
    override suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, cause: Throwable): Nothing {
        throw viewModel.createDisplayCodeException(
            ErrorCodes.ErrorSource.CDN,
            "001"
        )
    }
}

package app.brivanor

import errors.ErrorCodes

/**
 * Turns a failed custom link settings load into a CDN display-code error.
 */
class CustomLinkSettingsErrorHandler(
    private val viewModel: BrivaNorViewModelV3
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Throwable) -> Unit {
    /**
     * CDN failure, reported with code 003.
     */
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, cause: Throwable) = throwCdnError()

    fun throwCdnError(): Nothing {
        // The exception is built by the view model and thrown here, so this never returns.
        throw viewModel.createDisplayCodeException(ErrorCodes.ErrorSource.CDN, "003")
    }
}

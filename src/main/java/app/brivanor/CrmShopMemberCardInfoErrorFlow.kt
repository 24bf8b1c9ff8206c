package app.brivanor

import errors.ErrorCodes.ErrorSource

/**
 * Turns a failed CRM shop member card info load into an API server error with code `007`.
 */
internal class CrmShopMemberCardInfoErrorFlow(
    private val viewModel: BrivaNorViewModelV3,
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, cause: Throwable) = invoke()

    fun invoke(): Nothing {
        // Always throws, which is why the return type is Nothing.
        throw BrivaNorViewModelV3.apiErrorOf(viewModel, ErrorSource.ApiServer, "007")
    }
}

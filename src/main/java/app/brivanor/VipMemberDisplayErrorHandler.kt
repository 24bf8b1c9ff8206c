/*
 * Fits the shape of a flow catch handler: it discards the caught cause and throws the view model's
 * API-server error with message code "002".
 */
package app.brivanor

import errors.ErrorCodes
import kotlinx.coroutines.flow.FlowCollector

class VipMemberDisplayErrorHandler(private val viewModel: BrivaNorViewModelV3) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable) {
        throw viewModel.createApiError(
            source = ErrorCodes.ErrorSource.ApiServer,
            msgCode = "002"
        )
    }
}

package app.brivanor

import errors.ErrorCodes
import kotlinx.coroutines.flow.FlowCollector

class OpenCardV2ValidationErrorFlow(
    private val viewModel: BrivaNorViewModelV3,
) {
    /**
     * Always throws display code "010" in place of e; never emits.
     */
    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
        throw viewModel.createDisplayCodeException(ErrorCodes.ErrorSource.ApiServer, "010")
    }
}

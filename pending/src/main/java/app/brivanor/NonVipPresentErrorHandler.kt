package app.brivanor

import errors.ErrorCodes

/**
 * Catch handler for the non-VIP present flow; rethrows as an API server display-code exception.
 */
class NonVipPresentErrorHandler(private val viewModel: BrivaNorViewModelV3) {
    /**
     * Never returns normally. It always throws the ApiServer display-code exception with code 004.
     */
    suspend operator fun invoke(): Nothing {
        throw viewModel.createDisplayCodeException(
            ErrorCodes.ErrorSource.ApiServer,
            "004"
        )
    }
}

package app.brivanor

import errors.ErrorCodes

/**
 * Catch handler for the member zone setting list flow; rethrows as a CDN display-code exception.
 */
class BrivaNorSettingErrorHandler(private val viewModel: BrivaNorViewModelV3) {
    /**
     * Never returns normally. It always throws the CDN display-code exception with code 001.
     */
    suspend operator fun invoke(): Nothing {
        throw viewModel.createDisplayCodeException(
            ErrorCodes.ErrorSource.CDN,
            "001"
        )
    }
}

package app.brivanor

import app.error.DisplayCodeException

/**
 * Turns a failed custom link settings load into a CDN display-code error.
 */
class CustomLinkSettingsErrorHandler(
    private val viewModel: BrivaNorViewModelV3
) {
    /**
     * CDN failure, reported with code 003.
     */
    fun throwCdnError(): Nothing {
        // The exception is built by the view model and thrown here, so this never returns.
        throw viewModel.createDisplayCodeException(DisplayCodeException.ErrorSource.CDN, "003")
    }
}

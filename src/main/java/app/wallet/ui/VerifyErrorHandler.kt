/*
 * Maps a verify API error's label through the repository into a dialog error and a code message
 * type, then clears loading.
 */
package app.wallet.ui

internal class VerifyErrorHandler(private val viewModel: VerifyStateHolder<*, *>) : (ApiError) -> Unit {
    override fun invoke(errorData: ApiError) {
        val label = errorData.body.label
        val errorResult = viewModel.repository.mapVerifyError(label)
        viewModel.errorState.value = errorResult.errorDialogType
        // Uses the initial state when none is set, and throws if both are null.
        val currentState = (viewModel.verifyCodeState.value ?: viewModel.initialVerifyCodeState)!!
        viewModel.verifyCodeState.value = currentState.copy(errorCodeMessageType = errorResult.errorMessageType)
        viewModel.loading.value = false
    }
}

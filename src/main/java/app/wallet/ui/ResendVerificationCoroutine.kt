/*
 * Resends verification to the target and hands the result to handleApiResult. Its callbacks update
 * the error, input-validity and resend state, and each one clears loading.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.handleApiResult

internal suspend fun VerifyViewModel<VerificationResult, VerificationResult>.resendVerificationAction(target: String) {
    loading.value = true
    val result = repository.resend(target)
    handleApiResult(
        result,
        { errorData ->
            val mapped = repository.mapError(errorData.error.code)
            // Falls back to initialState when uiState is empty; the !! throws if both are null.
            val state = (uiState.value ?: initialState)!!
            errorType.value = mapped.error
            uiState.value = state.copy(isInputInvalid = mapped.isInputInvalid)
            loading.value = false
        },
        {
            val state = (uiState.value ?: initialState)!!
            errorType.value = VerifyError.SystemError
            uiState.value = state.copy(isInputInvalid = false)
            loading.value = false
        },
        { loading.value = false },
        onSuccess = { response ->
            resendResult.value = response
            loading.value = false
        },
    )
}

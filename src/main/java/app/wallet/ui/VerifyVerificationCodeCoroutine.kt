/*
 * Verifies one code: sets loading, calls the repository, then gives the result to handleResult
 * with handlers that record an error, an exception or the response, each clearing loading.
 */
package app.wallet.ui

internal class VerifyVerificationCodeCoroutine(
    private val viewModel: VerifyStateHolder<*, *>,
    private val verificationCode: String,
    private val verificationId: String
) {
    suspend operator fun invoke() {
        viewModel.loading.value = true
        val result = viewModel.repository.verify(verificationCode, verificationId)
        viewModel.handleResult(
            result,
            VerifyErrorHandler(viewModel),
            VerifyExceptionHandler(viewModel),
            ResetLoadingCallback(viewModel),
            null,
            SetVerifyStateCoroutine(viewModel)
        )
    }
}

/*
 * Fetches the line-binding privacy policy HTML and posts it to loadingState, posting true to
 * successState before the fetch.
 */
package app.clicklisteners

class LineBindingPrivacyPolicyLoader(
    private val logErrors: Boolean,
    private val viewModel: PrivacyViewModel
) {
    suspend fun load() {
        try {
            viewModel.successState.postValue(true)
            val result = viewModel.repo.getLineBindingPrivacyPolicyHtml()
            viewModel.loadingState.postValue(result)
        } catch (throwable: Throwable) {
            // Failures are swallowed and only reported when logErrors is set.
            if (logErrors) {
                app.rx.ErrorHandler.handleError(throwable)
            }
        } finally {
            // Runs after success or failure, so successState ends false.
            viewModel.successState.postValue(false)
        }
    }
}

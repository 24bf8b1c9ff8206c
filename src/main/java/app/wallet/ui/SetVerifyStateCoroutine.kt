/*
 * Stores the given response as the view model's result, then clears loading.
 */
package app.wallet.ui

internal class SetVerifyStateCoroutine(private val viewModel: VerifyStateHolder<*, *>) {
    suspend operator fun invoke(state: ApiResponse) {
        viewModel.result.value = state
        viewModel.loading.value = false
    }
}

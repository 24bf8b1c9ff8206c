/*
 * A completion callback that clears the verify view model's loading flag.
 */
package app.wallet.ui

internal class ResetLoadingCallback(private val viewModel: VerifyStateHolder<*, *>) : () -> Unit {
    override fun invoke() {
        viewModel.loading.value = false
    }
}

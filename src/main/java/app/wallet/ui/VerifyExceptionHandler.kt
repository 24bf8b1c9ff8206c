package app.wallet.ui

internal class VerifyExceptionHandler(private val viewModel: VerifyStateHolder<*, *>) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        // Every exception shows the generic system error, whatever its type.
        viewModel.errorState.value = ErrorState.SystemError
        viewModel.loading.value = false
    }
}

/*
 * Handles any failure the same way: the exception is not inspected, the result becomes
 * SystemFatalError, loading stops, then onError runs.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.ErrorType2

final class ErrorHandler(
    private val viewModel: WalletViewModel,
    private val onError: () -> Unit
) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        viewModel._result.value = ErrorType2.SystemFatalError
        viewModel._isLoading.value = false
        onError.invoke()
    }
}

/*
 * Handles an exception by ignoring its details and setting the view model's payment result to
 * SystemFatalError.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.PaymentResult.SystemFatalError

internal class FatalErrorHandler(private val viewModel: WalletViewModel2) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        viewModel._paymentResult.value = SystemFatalError
    }
}

/*
 * Clears the loading flag before calling onDismiss, so the callback already sees loading as false.
 */
package app.wallet.ui

final class DismissLoadingAction(
    private val viewModel: WalletViewModel,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel._isLoading.value = false
        onDismiss.invoke()
    }
}

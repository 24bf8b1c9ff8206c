/*
 * Clears the view model's loading flag, then runs the onDone callback.
 */
package app.wallet.ui

class ResetLoadingAction(val state: WalletViewModel2, private val onDone: () -> Unit) : () -> Unit {
        override fun invoke() {
            state.loadingState.value = false
            onDone()
        }
    }

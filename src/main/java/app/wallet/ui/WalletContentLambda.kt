/*
 * Holds a row's arguments so the row can be called later as a composable.
 */
package app.wallet.ui

import androidx.compose.runtime.Composable

/**
 * Restartable call of the credit card manage item row.
 */
internal class WalletContentLambda(
    val state: CreditCardManageItem,
    val changedFlagsKey: Int,
    val onStateChange: (CreditCardManageItem) -> Unit,
    val onEvent: (CreditCardManageItem) -> Unit,
    val onDismiss: (CreditCardManageItem) -> Unit,
    val changedFlags: Int
) {
    @Composable
    operator fun invoke() {
        // Every call passes the values fixed at construction, so a recomposition repeats the same
        // arguments.
        CreditCardManageItem(
            state,
            changedFlagsKey,
            onStateChange,
            onEvent,
            onDismiss
        )
    }
}

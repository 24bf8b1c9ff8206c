/*
 * Immutable state for the credit card pay code screen. Every field has a default, and each
 * instance gets a fresh LazyListState unless one is passed.
 */
package app.wallet.ui

import androidx.compose.foundation.lazy.LazyListState

data class CreditCardPayCodeState(
    val cards: List<CreditCardItemData>? = null,
    val selectedIndex: Int? = null,
    val payCode: String? = null,
    val listState: LazyListState = LazyListState(),
    val onInstalmentClick: (String) -> Unit = CardBrand,
    val onAddCreditCard: () -> Unit = EmptyAction3,
    val onSelect: (Int) -> Unit = NoOpIntConsumer
)

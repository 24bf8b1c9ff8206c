package app.wallet.ui

import androidx.compose.foundation.lazy.LazyListState

/**
 * Every field has a default, so an empty instance is valid.
 */
data class CreditCardPayCodeState(
    val cards: List<CreditCardItemData>? = null,
    val currentCardIndex: Int? = null,
    val payCode: String? = null,
    val listState: LazyListState = LazyListState(),
    val onInstalmentClick: (String) -> Unit = CardBrand,
    val onAddCardClick: () -> Unit = EmptyAction3,
    val onSelect: (Int) -> Unit = NoOpIntConsumer
)

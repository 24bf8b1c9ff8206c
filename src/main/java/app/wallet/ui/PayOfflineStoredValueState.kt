/*
 * The stored-value cards, selected index and pay code start null, while the list scroll state and
 * the select and entry callbacks have defaults.
 */
package app.wallet.ui

import androidx.compose.foundation.lazy.LazyListState

data class PayOfflineStoredValueState(
    val cards: List<StoredValueCardData>? = null,
    val currentCardIndex: Int? = null,
    val payCode: String? = null,
    val listState: androidx.compose.foundation.lazy.LazyListState = androidx.compose.foundation.lazy.LazyListState(),
    val onSelect: (Int) -> Unit = {},
    val onEntryClick: (StoredValueCardData) -> Unit = {},
)

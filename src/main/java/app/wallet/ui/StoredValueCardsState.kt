/*
 * Pairs a lazy list's scroll position with a selection callback that receives an index.
 */
package app.wallet.ui

import androidx.compose.foundation.lazy.LazyListState

data class StoredValueCardsState(
    val listState: LazyListState = LazyListState(0, 0),
    val onSelect: (Int) -> Unit = {},
)

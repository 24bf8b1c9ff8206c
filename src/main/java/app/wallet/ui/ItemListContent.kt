/*
 * Renders each lazy-list row as a clickable option showing that entry's display string.
 */
package app.wallet.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

private class ItemListContent(
    val items: List<StoredValueDisplay>,
    val onItemClick: (Int?) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie within items, or this throws.
        val item = items[index]
        // Keyed on the callback and the item, so the action is rebuilt only when either changes.
        val itemClickAction = remember(onItemClick, item) { ItemClickAction(onItemClick, item) }
        StoredValueOptionItem(text = item.displayString, onClick = itemClickAction)
    }
}

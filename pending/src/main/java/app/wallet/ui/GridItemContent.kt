/*
 * Renders one grid cell as a WalletItemRow with the entry's icon and resolved title; clicking
 * passes that entry to onItemClick.
 */
package app.wallet.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.garravio.sdk.wallet.WalletItemRow

final class GridItemContent(
    private val items: List<Any?>,
    private val onItemClick: (ToolDataItem) -> Unit
) {
    @Composable
    operator fun invoke(lazyGridItemScope: LazyGridItemScope, index: Int) {
        // Throws ClassCastException if the entry at this index is not a ToolDataItem.
        val item = items[index] as ToolDataItem
        val iconRes = item.iconRes
        val title = stringResource(item.titleRes)
        val onClick = remember(onItemClick, item) { GridItemClickAction(onItemClick, item) }
        WalletItemRow(iconRes, title, onClick)
    }
}

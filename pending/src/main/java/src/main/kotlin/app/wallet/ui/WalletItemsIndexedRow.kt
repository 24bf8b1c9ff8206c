/*
 * Renders one row of a lazy wallet list by position. It marks the row selected when its index
 * equals selectedIndex and makes a click report that index through onClick.
 */
package app.wallet.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.garravio.sdk.wallet.ItemClickHandler
import com.garravio.sdk.wallet.WalletItemRow

class WalletItemsIndexedRow(
    private val items: List<WalletItem>,
    private val selectedIndex: Int?,
    private val onClick: (Int) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // Indexing items throws if index is outside the list. The click handler is remembered with
        // onClick and index as keys, so recomposition reuses it until either value changes.
        WalletItemRow.Content(
            item = items[index],
            isSelected = selectedIndex?.let { index == it } == true,
            onClick = remember(onClick, index) { ItemClickHandler(onClick, index) }
        )
    }
}

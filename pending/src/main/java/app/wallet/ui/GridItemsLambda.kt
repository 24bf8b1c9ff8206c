/*
 * Fills a lazy grid with one item per entry of WalletItemRow.menuEntries, each drawn by
 * GridItemContent with the given content callback.
 */
package app.wallet.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import com.garravio.sdk.wallet.WalletItemRow

internal class GridItemsLambda(
    private val content: (GridItemScope) -> Unit,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        val earned = WalletItemRow.menuEntries
        scope.items(earned) { entry ->
            GridItemContent(entry, content)
        }
    }
}

/*
 * Holds a grid state and a callback and, when invoked in composition, passes both to
 * SalePageLoadMoreEffect.
 */
package productbrand.category.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable

internal class PageContentLambda(
    private val gridState: LazyGridState,
    private val onAction: () -> Unit,
    private val changedBits: Int
) {
    @Composable
    operator fun invoke() {
        productbrand.category.ui.SalePageLoadMoreEffect(gridState, onAction)
    }
}

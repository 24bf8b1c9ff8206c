/*
 * Chooses how many grid columns each product spans, reading the current view mode on every call.
 */
package productbrand.category.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.State
import app.cart.viewmodel.ProductItem

class ItemSpanSelector(
    private val viewModeState: State<DetailState>
) : (LazyGridItemSpanScope, Int, ProductItem) -> GridItemSpan {

    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int,
        item: ProductItem
    ): GridItemSpan {
        // Grid mode gives each item one cell; List, Big or any other mode takes maxLineSpan, so in
        // a two-column grid each item fills both columns and sits alone on its row.
        val lineSpan = when (viewModeState.value) {
            DetailState.Grid -> 1
            else -> scope.maxLineSpan
        }
        return GridItemSpan(lineSpan)
    }
}

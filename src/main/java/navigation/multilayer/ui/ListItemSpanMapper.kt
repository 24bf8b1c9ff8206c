package navigation.multilayer.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Turns a per-item span function into a per-index one for lazy grids, and hands it the span scope
 * plus the element at that position.
 */
class ListItemSpanMapper(
    private val spanMapper: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: List<*>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = spanMapper(scope, items[index])
}

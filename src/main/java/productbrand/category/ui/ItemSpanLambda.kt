/*
 * Turns an index-based span request into an item-based one: it looks up items[itemIndex] and
 * passes it, with the grid scope as receiver, to spanProvider.
 */
package productbrand.category.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class ItemSpanLambda(
    private val spanProvider: LazyGridItemSpanScope.(Any?) -> GridItemSpan,
    private val items: List<Any?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, itemIndex: Int): GridItemSpan {
        return spanProvider(scope, items[itemIndex])
    }
}

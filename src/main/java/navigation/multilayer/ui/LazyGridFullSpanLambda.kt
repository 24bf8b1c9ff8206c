/*
 * Span function for lazy grids that gives an item every column of its line; the companion exposes
 * one shared instance.
 */
package navigation.multilayer.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Makes a grid item take the whole line
class LazyGridFullSpanLambda : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        // maxLineSpan is the number of columns in the current line, so in a three-column grid this
        // returns a span of 3.
        return GridItemSpan(scope.maxLineSpan)
    }

    companion object {
        val instance = LazyGridFullSpanLambda()
    }
}

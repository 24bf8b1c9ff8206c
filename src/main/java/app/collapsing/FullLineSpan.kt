package app.collapsing

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Makes a grid item span the whole line.
internal object FullLineSpan : Function1<LazyGridItemSpanScope, GridItemSpan> {
    /**
     * Taking maxLineSpan makes the item fill every column, whatever the grid's column count.
     */
    override fun invoke(span: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(span.maxLineSpan)
}

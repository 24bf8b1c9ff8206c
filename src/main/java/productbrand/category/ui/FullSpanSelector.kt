/*
 * Span rule for ad items in a lazy grid: each ad takes maxLineSpan, the full width of the line
 * whatever the column count, so it sits on a row of its own.
 */
package productbrand.category.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import productbrand.category.model.AdItem

class FullSpanSelector : (LazyGridItemSpanScope, AdItem) -> GridItemSpan {

    override fun invoke(scope: LazyGridItemSpanScope, item: AdItem): GridItemSpan {
        return GridItemSpan(scope.maxLineSpan)
    }

    companion object {

        val Instance = FullSpanSelector()
    }
}

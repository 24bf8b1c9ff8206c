/*
 * Gives a grid item a span of scope.maxLineSpan, so it fills a whole row. One shared instance is
 * exposed as the static field FULL_SPAN.
 */
package productbrand.category.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class FullSpanLambda : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(scope.maxLineSpan)
    }

    companion object {
        @JvmField
        val FULL_SPAN = FullSpanLambda()
    }
}

/*
 * Makes each grid item it is applied to span the whole row: with 3 columns, maxLineSpan and the
 * span are both 3.
 */
package app.wallet.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object FullLineSpanProvider : Function1<LazyGridItemSpanScope, GridItemSpan> {

    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(scope.maxLineSpan)
    }
}

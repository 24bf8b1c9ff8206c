/*
 * Lazy-grid item content that renders TelreMexEmptyView with the current sale visibility and
 * count; both are read during composition, so a change to countState triggers a recomposition.
 */
package productbrand.category.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class TelreMexContent(
    private val isSaleVisible: () -> Boolean,
    private val countState: State<Int>
) {

    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        TelreMexEmptyView(
            isSaleVisible.invoke(),
            countState.value
        )
    }
}

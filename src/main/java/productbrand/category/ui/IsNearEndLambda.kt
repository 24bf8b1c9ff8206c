package productbrand.category.ui

import androidx.compose.foundation.lazy.grid.LazyGridState

internal class IsNearEndLambda(
    private val gridState: LazyGridState
) : Function0<Boolean> {
    // True once the remaining items fit within one and a half times the visible item count
    override fun invoke(): Boolean {
        // With nothing visible the threshold is zero, so this is true only when the first index
        // already reaches the total.
        val visibleItemsSize = gridState.layoutInfo.visibleItemsInfo.size
        // Example: 10 visible items at index 20 give 35, true when 35 or fewer items exist.
        val threshold = visibleItemsSize * 1.5
        return gridState.firstVisibleItemIndex + threshold >= gridState.layoutInfo.totalItemsCount
    }
}

/*
 * Lays out a brand page as a collapsing header above a lazy grid by delegating to
 * CollapsingLazyListView inside a Box. Two remembered states carry layout data to the caller's
 * slots. The measured height of the view goes to the grid content, and the scroll offset reported
 * by the list goes to the sticky header.
 */
package productbrand.category.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.layout.onGloballyPositioned
import app.collapsing.CollapsingLazyListView

@Composable
fun CollapsingProductBrandView(
    modifier: Modifier,
    collapsingStroke: State<Dp>,
    headerHeight: Float,
    collapsingBrandImage: @Composable ((collapsingHeight: State<Float>) -> Unit),
    stickyHeader: @Composable ((stickyHeaderHeight: State<Float>, gridState: LazyGridState, offsetState: State<Float>) -> Unit),
    loadMoreListener: @Composable (gridState: LazyGridState) -> Unit,
    gridContent: LazyGridScope.(pageHeight: State<Int>) -> Unit
) {
    // Set in pixels after every layout pass, so grid content that reads it recomposes when the
    // view is resized.
    val mHeight = remember { mutableStateOf(0) }
    // Written on each onOffsetChanged callback and shared by reference with the sticky header.
    val pageOffset = remember { mutableStateOf(0f) }
    val collapsingHeight by collapsingStroke
    Box {
        // Inside the header slot, the sticky header, brand image and load-more listener compose in
        // that order and share one collapsing state and grid state.
        CollapsingLazyListView(
            collapsingHeight = collapsingHeight,
            headerHeight = headerHeight,
            modifier = modifier.onGloballyPositioned { coordinate ->
                mHeight.value = coordinate.size.height
            },
            2,
            onOffsetChanged = { offset -> pageOffset.value = offset },
            header = { collapsing, gridState ->
                stickyHeader.invoke(collapsing, gridState, pageOffset)
                collapsingBrandImage.invoke(collapsing)
                loadMoreListener.invoke(gridState)
            },
            content = {
                gridContent.invoke(this, mHeight)
            })
    }
}

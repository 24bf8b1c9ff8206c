/*
 * Lays a fixed-column lazy grid under a header drawn over it, and turns the grid's scroll into a
 * collapse factor. The factor is derived state, remembered per pixel range of collapsingHeight, so
 * it recomputes only when the scroll values it reads change. The header gets the factor and the
 * grid state. The grid's top padding leaves room for both heights, so its first row starts below
 * the header.
 */
package app.collapsing

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * A grid of [columns] under a header of [collapsingHeight] that collapses to [headerHeight] (dp) as
 * the grid scrolls: [header] gets the collapsing factor (0 expanded, 1 collapsed) and the grid state;
 * [onOffsetChanged] the scrolled pixels of the first row.
 */
@Composable
fun CollapsingLazyListView(
    collapsingHeight: Dp,
    headerHeight: Float,
    modifier: Modifier,
    columns: Int,
    onOffsetChanged: (Float) -> Unit,
    header: @Composable (State<Float>, LazyGridState) -> Unit,
    content: LazyGridScope.() -> Unit,
) {
    val gridState = rememberLazyGridState()
    val range = with(LocalDensity.current) { collapsingHeight.toPx() }
    val factor = remember(range) {
        derivedStateOf {
            // Once the first row has scrolled off, or the range is zero, the header is fully
            // collapsed; e.g. range 200px and offset 50px give 0.25.
            if (range <= 0f || gridState.firstVisibleItemIndex > 0) 1f
            else (gridState.firstVisibleItemScrollOffset / range).coerceIn(0f, 1f)
        }
    }
    // Reruns on each change of the first row's offset, reporting it in pixels.
    LaunchedEffect(gridState.firstVisibleItemScrollOffset) { onOffsetChanged(gridState.firstVisibleItemScrollOffset.toFloat()) }
    Box {
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            modifier = modifier,
            state = gridState,
            contentPadding = PaddingValues(top = collapsingHeight + Dp(headerHeight)),
            content = content,
        )
        // Drawn after the grid inside the Box, so it sits on top of the grid.
        header(factor, gridState)
    }
}

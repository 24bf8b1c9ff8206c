/*
 * Two Compose helpers for a grid screen: a container that draws its content on white only while a
 * sticky flag is true, and a grid item that spans a whole row.
 */
package ui.collapsing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The tab bar pinned above the grid, shown only while [isSticky] holds. */
@Composable
fun StickyTabBarContainer(
    state: State<Float>,
    tabBarHeight: () -> Float,
    onClick: () -> Unit,
    gridState: LazyGridState,
    isSticky: State<Boolean>,
    content: @Composable () -> Unit,
) {
    // Reading isSticky.value here recomposes the bar when the flag flips; while it is false,
    // nothing is drawn.
    if (isSticky.value) Box(Modifier.background(Color.White)) { content() }
}

/** A grid item over the whole row. */
fun LazyGridScope.fullSpanItem(content: @Composable LazyGridItemScope.() -> Unit) {
    // maxLineSpan is the column count of the line, so the item fills the row, e.g. both cells in a
    // two-column grid.
    item(span = { GridItemSpan(maxLineSpan) }, content = content)
}

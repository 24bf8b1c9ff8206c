/*
 * Draws one dot per pager page in a horizontal row, colours the current page's dot, and scrolls
 * the row so that dot sits in the middle. The current page is read through derived state, and each
 * change relaunches a scroll animation. Optional clicks report a page index back to the caller.
 */
package app.pagerindicator

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PagerIndicator(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    dotSize: Dp = 8.dp,
    shape: Shape = CircleShape,
    spacing: Dp = 10.dp,
    selectedColor: Color = Color(0xFF4B4E5B),
    color: Color = Color(0xFFD8D9D8),
    onPageClick: ((Int) -> Unit)? = null
) {
    val listState = rememberLazyListState()
    // Holds dotSize in pixels; for example, 8.dp at density 2 gives 16f.
    val spacingPx = LocalDensity.current.run { dotSize.toPx() }
    // Derived state means only a change of page, not every pager scroll frame, updates this value.
    val currentPage by remember { derivedStateOf { pagerState.currentPage } }

    // Keyed on the page, so a page change cancels any running scroll and starts a new one.
    LaunchedEffect(key1 = currentPage) {
        // Offset that centers the current dot in the viewport
        val offset = (spacingPx / 2 - listState.layoutInfo.viewportSize.width / 2).toInt()
        // For example, a 16px dot in a 300px viewport gives 8 - 150 = -142, which places the dot's
        // start 142px in and its centre at 150px.
        listState.animateScrollToItem(currentPage, offset)
    }

    // User scrolling is off, so the row moves only through the effect above.
    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(vertical = spacing),
        reverseLayout = false,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        userScrollEnabled = false
    ) {
        // One dot per page; a pager with zero pages draws nothing.
        items(pagerState.pageCount) { page ->
            val dotModifier = Modifier
                .clip(shape)
                .size(dotSize)
                .background(
                    color = if (page == currentPage) selectedColor else color,
                    shape = shape
                )

            Box(
                modifier = dotModifier.then(
                    if (onPageClick != null) Modifier.clickable { onPageClick(page) }
                    else Modifier
                )
            )
        }
    }
}

@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.quasatra.app.androiduicore.ui.element.slot.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job

/**
 * A pager over [pageCount] items; when [isInfinite] its pages run over a long virtual range and
 * each maps to an item by its remainder.
 */
class InfinitePagerStateHolder(
    val isInfinite: Boolean,
    val pageCount: () -> Int,
    state: PagerState,
) {
    val pagerState: PagerState = state

    /** The item a (virtual) page shows. */
    fun transformToExactPage(page: Int): Int = if (isInfinite) page % pageCount() else page

    fun exactCurrentPage(): Int = transformToExactPage(pagerState.currentPage)

    suspend fun animateScrollToNextPage() = pagerState.animateScrollToPage(pagerState.currentPage + 1)

    suspend fun animateScrollToLastPage() = pagerState.animateScrollToPage(pagerState.currentPage - 1)

    /** Back to the page in the middle of the virtual range that shows the same item. */
    suspend fun resetInfinitePage() {
        val half = pagerState.pageCount / 2
        pagerState.scrollToPage(half - half % pageCount() + exactCurrentPage())
    }
}

/** The running auto-scroll loop, stopped when the user scrolls by hand. */
class InfiniteAutoScrollState {
    var autoScrollJob: Job? = null

    fun stopAutoScrollWhenForceScrolling() {
        autoScrollJob?.cancel()
        autoScrollJob = null
    }
}

/** One dot per item, the current one dark. */
@Composable
fun InfiniteDotIndicator(modifier: Modifier = Modifier, pagerState: InfinitePagerStateHolder) {
    Row(modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        repeat(pagerState.pageCount()) { index ->
            Box(
                Modifier.size(8.dp).clip(CircleShape)
                    .background(if (index == pagerState.exactCurrentPage()) Color.DarkGray else Color.LightGray)
            )
        }
    }
}

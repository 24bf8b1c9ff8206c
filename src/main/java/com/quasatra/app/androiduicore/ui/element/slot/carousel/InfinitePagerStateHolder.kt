/*
 * Builds a pager state that, when looping is on, reports a fixed 1,000 pages and starts near the
 * middle, offset by initialPage from a multiple of the real count. A launched effect watches the
 * current page and asks the holder to reset when it reaches the first or last page.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.quasatra.app.androiduicore.ui.element.slot.carousel

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow

@Composable
fun rememberInfinitePagerStateHolder(
    isInfinite: Boolean,
    initialPage: Int = 0,
    initialPageOffsetFraction: Float = 0f,
    pageCount: () -> Int,
): InfinitePagerStateHolder {
    // Re-created only when isInfinite or the pageCount lambda changes; in looping mode the real
    // count is ignored.
    val pageCountInternal = remember(isInfinite, pageCount) {
        { if (isInfinite) INFINITE_PAGE_COUNT else pageCount() }
    }
    val state = rememberPagerState(
        initialPage = if (isInfinite) {
            initialPage + getInfiniteInitialIndex(pageCount())
        } else {
            initialPage
        },
        initialPageOffsetFraction = initialPageOffsetFraction,
        pageCount = pageCountInternal,
    )
    val pagerHolder = remember {
        InfinitePagerStateHolder(
            isInfinite = isInfinite,
            pageCount = pageCount,
            state = state,
        )
    }
    if (isInfinite) {
        LaunchedEffect(state) {
            // Page 0 or 999 has no neighbour on one side.
            snapshotFlow { state.currentPage }.collect { page ->
                if (page + 1 >= INFINITE_PAGE_COUNT || page - 1 < 0) {
                    // 重置无限页的位置
                    pagerHolder.resetInfinitePage()
                }
            }
        }
    }
    return pagerHolder
}

private const val INFINITE_PAGE_COUNT = 1_000

private fun getInfiniteInitialIndex(exactPageCount: Int): Int {
    val h = INFINITE_PAGE_COUNT / 2
    // With a count of 3: 500 - 500 % 3 = 498, a multiple of 3; a zero count skips the modulo,
    // which would throw, and starts at 500.
    return if (exactPageCount == 0) h else h - h % exactPageCount
}

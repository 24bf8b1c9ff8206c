/*
 * Advances a pager on a timer: while enabled, an effect watches whether a scroll is in progress,
 * starts a looping job when idle, and calls the stop method when a scroll begins mid-wait.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.quasatra.app.androiduicore.ui.element.slot.carousel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun infiniteAutoScroll(
    isEnable: Boolean,
    autoScrollInterval: Long,
    pagerState: InfinitePagerStateHolder,
    infiniteAutoScrollState: InfiniteAutoScrollState = remember { InfiniteAutoScrollState() }
) {
    if (isEnable) {
        //自动循环播放
        LaunchedEffect(pagerState) {
            // True while the job waits and false while it animates, so only scrolls that start
            // during a wait count as manual.
            var isDelaying = false
            snapshotFlow { pagerState.pagerState.isScrollInProgress }.collect { isScrolling ->
                if (!isScrolling && infiniteAutoScrollState.autoScrollJob?.isActive != true) {
                    infiniteAutoScrollState.autoScrollJob = launch {
                        isDelaying = true
                        delay(autoScrollInterval)
                        while (true) {
                            // Cleared before animating so the scroll this animation causes is not
                            // taken for a manual one.
                            isDelaying = false
                            pagerState.animateScrollToNextPage()
                            isDelaying = true
                            delay(autoScrollInterval)
                        }
                    }
                }
                //手动滚动
                if (isScrolling && isDelaying) {
                    infiniteAutoScrollState.stopAutoScrollWhenForceScrolling()
                }
            }
        }
    }
}

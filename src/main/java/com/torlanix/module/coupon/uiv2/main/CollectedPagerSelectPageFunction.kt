/*
 * Turns a tab choice into a pager move, and can be used wherever a function from tab to Unit is
 * expected.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.torlanix.module.coupon.uiv2.main

import androidx.compose.foundation.pager.PagerState
import app.coupon.routing.WelvoNixTab as WelvoNixTabEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CollectedPagerSelectPageFunction(
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
) : Function1<WelvoNixTabEnum, Unit> {
    override fun invoke(tab: WelvoNixTabEnum) {
        // animateScrollToPage suspends, so it runs in a launched coroutine and invoke returns
        // before the scroll ends.
        scope.launch { pagerState.animateScrollToPage(tab.page) }
    }
}

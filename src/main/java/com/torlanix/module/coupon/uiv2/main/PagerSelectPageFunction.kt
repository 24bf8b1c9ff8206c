/*
 * Moves the pager to a tab's page when invoked; the coupon-list content passes it to its screen as
 * the page selector.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.torlanix.module.coupon.uiv2.main

import androidx.compose.foundation.pager.PagerState
import app.coupon.routing.WelvoNixTab as WelvoNixTabEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PagerSelectPageFunction(
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
) : Function1<WelvoNixTabEnum, Unit> {
    override fun invoke(tab: WelvoNixTabEnum) {
        // Returns at once; the scroll animates in the given scope.
        scope.launch { pagerState.animateScrollToPage(tab.page) }
    }
}

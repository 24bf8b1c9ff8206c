/*
 * Implements CouponPageSelectListener for the filter host, so a tab chosen from the filter moves
 * the pager to that tab's page.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.torlanix.module.coupon.uiv2.main

import androidx.compose.foundation.pager.PagerState
import app.coupon.routing.WelvoNixTab as WelvoNixTabEnum
import com.torlanix.module.coupon.uiv2.main.filter.CouponPageSelectListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CouponPageSelectAction(
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
) : CouponPageSelectListener {
    override fun selectPage(tab: WelvoNixTabEnum) {
        // The scroll is launched rather than awaited, because animateScrollToPage suspends and
        // selectPage does not.
        scope.launch { pagerState.animateScrollToPage(tab.page) }
    }
}

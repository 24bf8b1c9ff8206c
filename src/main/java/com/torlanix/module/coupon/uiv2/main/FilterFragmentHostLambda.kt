/*
 * Hosts the filter fragment inside Compose. It gives the fragment the activity's fragment manager
 * and a listener that animates the pager when a tab is picked.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.torlanix.module.coupon.uiv2.main

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import com.torlanix.module.coupon.uiv2.main.filter.FilterFragmentHost
import kotlinx.coroutines.CoroutineScope

internal class FilterFragmentHostLambda(
    private val activity: WelvoNixActivityV2,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) {
    @Composable
    operator fun invoke() {
        FilterFragmentHost(
            fragmentManager = activity.supportFragmentManager,
            listener = CouponPageSelectAction(pagerState, scope),
        )
    }
}

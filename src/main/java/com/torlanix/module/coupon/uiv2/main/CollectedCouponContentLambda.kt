/*
 * Draws the collected-coupon page as a composable that is invoked like a function. Each call takes
 * the activity's view models, wraps the filter view model and the pager in callback objects, and
 * passes them to MyCouponScreen together with the scroll-to-top flag and the padding.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.torlanix.module.coupon.uiv2.main

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torlanix.module.coupon.uiv2.collected.MyCouponScreen
import com.torlanix.module.coupon.uiv2.collected.MyCouponScreenCallbacks
import kotlinx.coroutines.CoroutineScope

internal class CollectedCouponContentLambda(
    private val activity: WelvoNixActivityV2,
    private val contentPadding: WelvoNixTabState,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) {
    @Composable
    operator fun invoke() {
        val modifier = Modifier.fillMaxSize()
        val myCouponViewModel = activity.myCouponViewModel
        val filterLauncher = CollectedFilterLaunchAdapter(activity.filterViewModel)
        // When the screen asks for another tab, this function animates the same pager state that
        // the host holds.
        val selectPage = CollectedPagerSelectPageFunction(pagerState, scope)
        val callbacks = MyCouponScreenCallbacks(activity, myCouponViewModel, filterLauncher, selectPage)
        MyCouponScreen(
            modifier = modifier,
            callbacks = callbacks,
            listScrollToTop = activity.welvoNixViewModel.listScrollToTop.value,
            contentPadding = contentPadding,
        )
    }
}

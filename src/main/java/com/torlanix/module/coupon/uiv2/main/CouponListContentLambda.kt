/*
 * Draws the coupon-list page as a composable that is invoked like a function. Each call wraps the
 * filter view model, the pager and the init-state reset in callback objects. It bundles them with
 * the list view model and passes them to CouponListScreen together with the scroll-to-top flag and
 * the padding.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.torlanix.module.coupon.uiv2.main

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torlanix.module.coupon.uiv2.list.CouponListScreen
import com.torlanix.module.coupon.uiv2.list.CouponListScreenCallbacks
import kotlinx.coroutines.CoroutineScope

internal class CouponListContentLambda(
    private val activity: WelvoNixActivityV2,
    private val contentPadding: WelvoNixTabState,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) {
    @Composable
    operator fun invoke() {
        val modifier = Modifier.fillMaxSize()
        val couponListViewModel = activity.couponListViewModel
        val filterLauncher = FilterLaunchAdapter(activity.filterViewModel)
        val selectPage = PagerSelectPageFunction(pagerState, scope)
        // Unlike the collected page, this screen also gets a hook that calls resetInitState on the
        // shared WelvoNixViewModel.
        val resetInitState = ResetInitStateFunction(activity.welvoNixViewModel)
        val callbacks = CouponListScreenCallbacks(activity, couponListViewModel, filterLauncher, selectPage, resetInitState)
        CouponListScreen(
            modifier = modifier,
            callbacks = callbacks,
            listScrollToTop = activity.welvoNixViewModel.listScrollToTop.value,
            contentPadding = contentPadding,
        )
    }
}

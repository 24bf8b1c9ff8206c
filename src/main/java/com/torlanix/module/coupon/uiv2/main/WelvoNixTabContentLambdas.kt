@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.torlanix.module.coupon.uiv2.main

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import coupon.ui.compose.HistoryPage
import kotlinx.coroutines.CoroutineScope

/** The pager's first page in the composer's form: the shop's coupons ([CouponListContentLambda]). */
class FirstTabContentLambda(
    private val activity: WelvoNixActivityV2,
    private val tabState: WelvoNixTabState,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { CouponListContentLambda(activity, tabState, scope, pagerState)() }
        (Page as ComposableLambda).invoke(content, composer, 0)
    }
}

/** The pager's second page: the member's coupons ([CollectedCouponContentLambda]). */
class SecondTabContentLambda(
    private val activity: WelvoNixActivityV2,
    private val tabState: WelvoNixTabState,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { CollectedCouponContentLambda(activity, tabState, scope, pagerState)() }
        (Page as ComposableLambda).invoke(content, composer, 0)
    }
}

/**
 * The pager's third page: the history. Its empty page's button picks a tab as a tab tap does (its
 * list is read), then scrolls.
 */
class ThirdTabContentLambda(
    private val activity: WelvoNixActivityV2,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            HistoryPage(activity.supportFragmentManager) { tab ->
                OnTabSelectedLambda(activity)(tab)
                CouponPageSelectAction(pagerState, scope).selectPage(tab)
            }
        }
        (Page as ComposableLambda).invoke(content, composer, 0)
    }
}

/** Runs a page's content in the composer it is given. */
private val Page: @Composable (@Composable () -> Unit) -> Unit = { content -> content() }

package com.torlanix.module.coupon.uiv2.main

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.coupon.routing.WelvoNixTab
import app.router.LoginRouteIds
import com.torlanix.module.coupon.uiv2.collected.MyCouponViewModel
import com.torlanix.module.coupon.uiv2.list.CouponListViewModel
import com.torlanix.module.coupon.uiv2.main.filter.FilterViewModel
import com.torlanix.nineyirouter.Router
import coupon.res.CouponStrings
import coupon.ui.compose.HistoryPage
import coupon.ui.WelvoNixViewModel
import kotlinx.coroutines.launch

/**
 * The coupon centre V2: the shop's coupons, the member's coupons and the history as pager tabs
 * (route "com.torlanix.base.router.args.coupon.WelvoNixActivityV2"; extra "tab" picks the tab).
 */
class WelvoNixActivityV2 : AppCompatActivity() {
    private val repo = CouponV2Repo()
    val couponListViewModel by lazy { CouponListViewModel(lifecycleScope, repo) }
    val myCouponViewModel by lazy { MyCouponViewModel(lifecycleScope, repo) }
    val filterViewModel = FilterViewModel()
    val welvoNixViewModel by lazy { WelvoNixViewModel(couponListViewModel, myCouponViewModel) }
    var tabChanged = false

    @OptIn(ExperimentalFoundationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val first = WelvoNixTab.entries.getOrNull(intent.extras?.getInt("tab", 0) ?: 0) ?: WelvoNixTab.CouponList
        welvoNixViewModel.setSelectedTab(first)
        welvoNixViewModel.refreshPage()
        setContent {
            val scope = rememberCoroutineScope()
            val pagerState = rememberPagerState(initialPage = first.page, pageCount = TabCountLambda)
            val tabState = WelvoNixTabState()
            Column(Modifier.fillMaxSize()) {
                Text(stringResource(CouponStrings.coupon_area), Modifier.padding(12.dp))
                Row {
                    for (tab in welvoNixViewModel.tabItems) {
                        val title = when (tab) {
                            WelvoNixTab.CouponList -> CouponStrings.coupon_tab_list
                            WelvoNixTab.CollectedCouponList -> CouponStrings.coupon_tab_mine
                            WelvoNixTab.CouponHistory -> CouponStrings.coupon_tab_history
                        }
                        Text(stringResource(title), Modifier.clickable {
                            OnTabSelectedLambda(this@WelvoNixActivityV2)(tab)
                            scope.launch { pagerState.scrollToPage(tab.page) }
                        }.padding(8.dp))
                    }
                }
                HorizontalPager(state = pagerState, userScrollEnabled = false) { page ->
                    when (page) {
                        WelvoNixTab.CouponList.page -> CouponListContentLambda(this@WelvoNixActivityV2, tabState, scope, pagerState)()
                        WelvoNixTab.CollectedCouponList.page -> CollectedCouponContentLambda(this@WelvoNixActivityV2, tabState, scope, pagerState)()
                        // The empty page's button picks the tab as a tab tap does (its list is read), then scrolls.
                        else -> HistoryPage(supportFragmentManager) { tab ->
                            OnTabSelectedLambda(this@WelvoNixActivityV2)(tab)
                            CouponPageSelectAction(pagerState, scope).selectPage(tab)
                        }
                    }
                }
                FilterFragmentHostLambda(this@WelvoNixActivityV2, scope, pagerState)()
            }
        }
    }

    /** The login screen (the "please log in" page's button, a take while logged out). */
    fun openLogin() {
        Router.build(LoginRouteIds.routingLoginMainFragment).routeWithCallback(this, null)
    }
}

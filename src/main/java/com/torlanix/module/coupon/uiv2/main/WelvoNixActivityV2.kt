/*
 * Hosts the V2 coupon centre. One CouponV2Repo is shared by the lazily built list and member view
 * models, and the centre's view model combines the two. onCreate picks the first tab from the
 * intent and refreshes before any content is set. It then lays out the top bar, the pager and the
 * bottom view with a hand-built constraint layout. A Measurer measures and places the children,
 * and two state values force a new measure whenever the content recomposes or the constraints
 * change. The filter host is composed after that layout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torlanix.module.coupon.uiv2.main

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.core.widgets.Optimizer
import androidx.lifecycle.lifecycleScope
import app.coupon.routing.WelvoNixTab
import app.router.LoginRouteIds
import com.torlanix.module.coupon.uiv2.collected.MyCouponViewModel
import com.torlanix.module.coupon.uiv2.list.CouponListViewModel
import com.torlanix.module.coupon.uiv2.main.filter.FilterViewModel
import com.torlanix.nineyirouter.Router
import coupon.ui.DesignInfoSemanticsLambda
import coupon.ui.WelvoNixContentLambda
import coupon.ui.WelvoNixViewModel

/**
 * The coupon centre V2: the shop's coupons, the member's coupons and the history as pager tabs
 * (route "com.torlanix.base.router.args.coupon.WelvoNixActivityV2"; extra "tab" picks the tab).
 */
class WelvoNixActivityV2 : AppCompatActivity() {
    /**
     * One repository serves both tabs, and it reads the shop and member ids afresh on every call.
     */
    private val repo = CouponV2Repo()
    /**
     * Built lazily, so these are created only when onCreate first reaches welvoNixViewModel.
     */
    val couponListViewModel by lazy { CouponListViewModel(lifecycleScope, repo) }
    val myCouponViewModel by lazy { MyCouponViewModel(lifecycleScope, repo) }
    val filterViewModel = FilterViewModel()
    val welvoNixViewModel by lazy { WelvoNixViewModel(couponListViewModel, myCouponViewModel) }
    /**
     * PagerActionLambda reads this when the pager settles and then clears it. While it is true,
     * that settle does not select the tab a second time.
     */
    var tabChanged = false

    @OptIn(ExperimentalFoundationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or out-of-range tab index falls back. With no extras the index is 0; an index
        // that no WelvoNixTab entry has, such as 7, gives CouponList.
        val first = WelvoNixTab.entries.getOrNull(intent.extras?.getInt("tab", 0) ?: 0) ?: WelvoNixTab.CouponList
        welvoNixViewModel.setSelectedTab(first)
        welvoNixViewModel.refreshPage()
        setContent {
            val scope = rememberCoroutineScope()
            // The pager starts on the chosen tab's page, so the first composition already shows
            // the tab picked from the intent.
            val pagerState = rememberPagerState(initialPage = first.page, pageCount = TabCountLambda)
            val tabState = remember { WelvoNixTabState() }
            // The constraint layout of the top bar, the tab pager and the bottom view (WelvoNixContentLambda).
            val density = LocalDensity.current
            val measurer = remember { Measurer(density) }
            val layoutScope = remember { ConstraintLayoutScope() }
            val remeasure = remember { mutableStateOf(false) }
            val constraintSet = remember { ConstraintSetForInlineDsl(layoutScope) }
            // neverEqualPolicy counts every write of Unit as a change. The content block writes it
            // on each recomposition and the measure policy reads it, so any recomposition of the
            // content leads to a new measure.
            val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
            val measurePolicy = remember {
                MeasurePolicy { measurables, constraints ->
                    contentTracker.value
                    // Reading contentTracker before this call and remeasure after it subscribes
                    // the measure to both. onLayoutChanged flips remeasure and marks the
                    // constraint set dirty, so the next measure rebuilds the constraints.
                    val size = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, Optimizer.OPTIMIZATION_STANDARD)
                    remeasure.value
                    layout(size.width, size.height) {
                        val placement = this
                        // Placement uses the results the measurer kept from performMeasure, so it
                        // has to follow that call within the same layout pass.
                        with(measurer) { placement.performLayout(measurables) }
                    }
                }
            }
            val onLayoutChanged = {
                remeasure.value = !remeasure.value
                constraintSet.knownDirty = true
            }
            // The content receives onLayoutChanged, which lets changes to its constraints trigger
            // a remeasure. It also gets the pager state, the tab state and this scope.
            val content = WelvoNixContentLambda(layoutScope, onLayoutChanged, this@WelvoNixActivityV2, 0f, pagerState, tabState, scope)
            @Suppress("DEPRECATION")
            MultiMeasureLayout(
                modifier = Modifier.fillMaxSize().semantics(properties = DesignInfoSemanticsLambda(measurer)),
                content = {
                    contentTracker.value = Unit
                    content(currentComposer, 0)
                },
                measurePolicy = measurePolicy,
            )
            // Composed after the constraint layout, using the same coroutine scope and pager state
            // as the tabs.
            FilterFragmentHostLambda(this@WelvoNixActivityV2, scope, pagerState)()
        }
    }

    /** The login screen (the "please log in" page's button, a take while logged out). */
    fun openLogin() {
        // Routes to the login screen without a callback.
        Router.build(LoginRouteIds.routingLoginMainFragment).routeWithCallback(this, null)
    }
}

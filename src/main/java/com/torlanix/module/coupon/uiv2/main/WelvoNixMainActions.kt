package com.torlanix.module.coupon.uiv2.main

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.coupon.routing.WelvoNixTab
import app.router.routes.navigationPageRoute
import com.torlanix.activity.NyBaseDrawerActivity

/** The top bar's hamburger: opens the side menu page, as the drawer screens' toolbar icon does. */
class HamburgerClickLambda(private val activity: WelvoNixActivityV2) : () -> Unit {
    override fun invoke() {
        navigationPageRoute().run {
            configureArgs(NyBaseDrawerActivity.DrawerInfoSetupA)
            routeWithCallback(activity, null)
        }
    }
}

/** A tap on the tab already shown: its list goes back to the top. */
class TabActionLambda(private val activity: WelvoNixActivityV2) : (WelvoNixTab) -> Unit {
    override fun invoke(tab: WelvoNixTab) {
        activity.welvoNixViewModel.resetInitState()
    }
}

/**
 * The pager settled on [page]: a page shown without a tab tap (the filter's result, the history's
 * empty page) selects its tab; a tab tap (which set [WelvoNixActivityV2.tabChanged]) has already.
 */
class PagerActionLambda(private val activity: WelvoNixActivityV2) : (Int) -> Unit {
    override fun invoke(page: Int) {
        val tab = WelvoNixTab.entries[page]
        if (!activity.tabChanged && activity.welvoNixViewModel.selectedTab.value != tab) {
            OnTabSelectedLambda(activity)(tab)
        }
        activity.tabChanged = false
    }
}

/** The view along the centre's bottom: an empty frame (no pending piece puts anything there). */
class AndroidViewFactoryLambda(private val activity: WelvoNixActivityV2) : (Context) -> View {
    override fun invoke(context: Context): View = FrameLayout(context)
}

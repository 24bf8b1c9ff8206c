package com.torlanix.module.coupon.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.coupon.CouponTab
import app.prefs.PreferencesWrapper
import app.rx.CompositeDisposableHelper
import com.google.android.material.tabs.TabLayout
import com.torlanix.NyApplication
import com.torlanix.R
import com.torlanix.nineyirouter.Router
import com.torlanix.module.coupon.service.CouponCodeDataSource
import com.torlanix.module.coupon.ui.store.StoreCouponListFragment
import coupon.redeem.CouponCodePresenter
import coupon.redeem.CouponKeyinLayout
import coupon.res.CouponStrings
import app.shopconfig.CyteRoType
import di.CouponFragmentComponent
import io.reactivex.disposables.CompositeDisposable
import welvonix.CouponTabListener
import welvonix.RouteConfigurer
import welvonix.WelvoNixInterceptor
import welvonix.WelvoNixViewModel

/**
 * The legacy coupon centre (route key of this class's name, and "routingWelvoNixActivity" with
 * CouponMainArgs): the redeem-by-code box over the tabs; a tab routes its page into
 * coupon_main_fl. The route's "tab" picks the first tab shown and its "typedef" is the sub tab
 * (store coupons, "Coupon", have their own page: StoreCouponListFragment).
 */
class WelvoNixFragment : Fragment() {

    /** The route args: the tab scheme and the sub tab (promotionTab). */
    class Args(val tab: String?, val promotionTab: String?)

    val args: Args by lazy { Args(arguments?.getString("tab"), arguments?.getString("typedef")) }

    val viewModel: WelvoNixViewModel by lazy { ViewModelProvider(this)[WelvoNixViewModel::class.java] }

    lateinit var mTabLayout: TabLayout

    lateinit var keyinLayout: CouponKeyinLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val app = requireActivity().application as NyApplication
        // The key-in box with the member's message manager (CouponFragmentComponent's RecyclerAdapterProvider).
        keyinLayout = CouponFragmentComponent(
            app.appComponent, this, false, CompositeDisposableHelper(), CompositeDisposable(), CyteRoType.CYTERO,
        ).presenterProvider.get()
        keyinLayout.setPresenter(
            CouponCodePresenter(
                app.appComponent.couponServiceProvider.get(), keyinLayout, CompositeDisposableHelper(),
                config.AppConfig.isLoggedIn(), PreferencesWrapper(app), CouponCodeDataSource(),
            )
        )
        root.addView(keyinLayout)
        mTabLayout = TabLayout(context)
        root.addView(mTabLayout)
        val page = FrameLayout(context)
        page.id = R.id.coupon_main_fl
        root.addView(page, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tabs = CouponTab.values().toList()
        for (tab in tabs) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titleOf(tab)), false)
        }
        mTabLayout.addOnTabSelectedListener(CouponTabListener(this, tabs))
        // A published destination selects its tab (CouponTabListener routes the tab's page).
        viewModel.state.observe(viewLifecycleOwner) { destination ->
            if (destination != null) mTabLayout.getTabAt(destination.mainTab.page)?.select()
        }
        viewModel.updateFromRoute(args.tab, args.promotionTab)
    }

    private fun titleOf(tab: CouponTab): Int = when (tab) {
        CouponTab.CouponList -> CouponStrings.coupon_tab_list
        CouponTab.MyCoupon -> CouponStrings.coupon_tab_mine
        CouponTab.History -> CouponStrings.coupon_tab_history
    }

    companion object {
        /** Routes the tab's page into coupon_main_fl (a guarded tab shows its login dialog). */
        fun handleTabSelect(tab: CouponTab, fragment: WelvoNixFragment) {
            // The store coupons' sub tab has its own page on the list and My coupons tabs.
            val subTab = fragment.viewModel.state.value?.subTab ?: fragment.args.promotionTab
            val key = if (tab != CouponTab.History && subTab == StoreCouponListFragment.SUB_TAB) {
                StoreCouponListFragment.routeKey(tab)
            } else {
                tab.routeKey
            }
            val meta = Router.build(key)
            meta.configureArgs(RouteConfigurer(key, tab, fragment))
            meta.routeWithCallback(fragment.requireActivity(), WelvoNixInterceptor(fragment))
        }
    }
}

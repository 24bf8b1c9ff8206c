/*
 * Forwards selection and reselection to WelvoNixFragment.handleTabSelect, so tapping the current
 * tab again reruns its handling; unselection does nothing.
 */
package welvonix

import com.google.android.material.tabs.TabLayout
import app.coupon.CouponTab
import com.torlanix.module.coupon.ui.main.WelvoNixFragment

/**
 * Passes the selected or reselected tab to the fragment.
 */
internal class CouponTabListener(
    private val fragment: WelvoNixFragment,
    private val tabs: List<CouponTab>,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // The TabLayout position indexes tabs directly, so both must list tabs in the same order.
        WelvoNixFragment.handleTabSelect(tabs[tab.position], fragment)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) {
        WelvoNixFragment.handleTabSelect(tabs[tab.position], fragment)
    }
}

/*
 * Selects the fragment's first tab, ignoring the route; nothing happens if the TabLayout has no
 * tabs.
 */
package welvonix

import com.torlanix.module.coupon.ui.main.WelvoNixFragment
import com.torlanix.nineyirouter.RouteMeta

/**
 * Selects the first tab.
 */
internal class SelectFirstTabAction(
    private val fragment: WelvoNixFragment,
) : (RouteMeta) -> Unit {
    override fun invoke(route: RouteMeta) {
        fragment.mTabLayout.getTabAt(0)?.select()
    }
}

/*
 * Tab listener for the promotion detail tabs. Selecting a tab passes its position to the fragment.
 * Unselecting a tab resets that tab's view background to transparent. Reselecting does nothing.
 */
package app.promote

import android.view.ViewGroup
import res.ColorRes
import com.google.android.material.tabs.TabLayout
import com.torlanix.module.promotion.ui.v3.PromoteDetailFragment

class PromoteTabListener(private val fragment: PromoteDetailFragment) :
    TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        val index = tab.position
        fragment.selectTab(index)
    }

    @Suppress("DEPRECATION")
    override fun onTabUnselected(tab: TabLayout.Tab) {
        val tabContainer = fragment.tabContainer
        val index = tab.position

        // A missing tab view is ignored and leaves the background untouched
        val tabChild = try {
            // Takes the container's first child as the group that holds one view per tab in
            // position order; a failed cast or lookup gives null.
            val tabStrip = tabContainer.getChildAt(0) as ViewGroup
            tabStrip.getChildAt(index)
        } catch (ignore: Throwable) {
            null
        }

        tabChild?.setBackgroundColor(
            fragment.mContext.resources.getColor(
                ColorRes.transparent, null
            )
        )
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}

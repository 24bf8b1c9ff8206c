/*
 * Builds a two-tab screen entirely in code: a vertical root holding a row of clickable titles
 * above a frame with a generated id. Each tab click, and the first display, goes through show,
 * which swaps a new child fragment into that frame. Which tab appears first comes from the
 * fragment's arguments.
 */
package com.torlanix.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torlanix.R
import com.torlanix.reward.locationwizard.LocationWizardRewardPointFragment
import com.torlanix.reward.mypoint.RewardMyPointFragment

/**
 * The reward point screen: two tabs (the member's points, the member's info); the argument
 * "rewardpointFragment.tab.key" picks the first one shown.
 */
class RewardPointTabFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val tabs = LinearLayout(context)
        val content = FrameLayout(context).apply { id = View.generateViewId() }
        // The list order sets the tab numbers, so the first title is tab 0 and the second is tab
        // 1, matching the check in show.
        listOf(R.string.reward_points_tab_mine, R.string.reward_points_tab_member).forEachIndexed { index, title ->
            tabs.addView(TextView(context).apply {
                setText(title)
                setPadding(24, 24, 24, 24)
                setOnClickListener { show(content.id, index) }
            })
        }
        root.addView(tabs)
        root.addView(content)
        // The tab from the arguments is shown only on first creation, not when the fragment is
        // recreated from saved state.
        if (savedInstanceState == null) {
            // Posting runs the transaction after onCreateView has returned, once the frame is part
            // of the fragment's view; missing arguments or key give tab 0.
            root.post { show(content.id, arguments?.getInt(TAB_KEY, 0) ?: 0) }
        }
        return root
    }

    private fun show(containerId: Int, tab: Int) {
        // Any tab other than 1, including unexpected numbers such as 5, shows the points page.
        val child = if (tab == 1) LocationWizardRewardPointFragment() else RewardMyPointFragment()
        childFragmentManager.beginTransaction().replace(containerId, child).commit()
    }

    companion object {
        const val TAB_KEY = "rewardpointFragment.tab.key"
    }
}

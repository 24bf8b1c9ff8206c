package com.torlanix.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * The side menu's reward points page (its entry names this class): the host of the reward
 * point pages, [RewardPointTabFragment] (the member's points, whose circles open the gift lists, and
 * the member's info), with this page's arguments (the first tab, "rewardpointFragment.tab.key").
 */
class RewardPointListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = FrameLayout(requireContext()).apply { id = View.generateViewId() }
        if (savedInstanceState == null) {
            val tabs = RewardPointTabFragment().also { it.arguments = arguments }
            childFragmentManager.beginTransaction().replace(content.id, tabs).commit()
        }
        return content
    }
}

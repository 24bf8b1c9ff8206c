/*
 * Feeds a ViewPager2 one page per wrapper: the count is the wrappers list's size, and position i
 * shows wrappers[i]'s fragment.
 */
package com.torlanix.trace.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The trace list's pages, one per tab. */
class TraceListPagerAdapter(
    activity: FragmentActivity,
    private val wrappers: List<TraceListTabFragment.FragmentWrapper>,
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = wrappers.size

    override fun createFragment(position: Int): Fragment = wrappers[position].fragment
}

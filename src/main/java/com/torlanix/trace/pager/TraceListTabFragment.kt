/*
 * Builds a tabbed pager of child fragments: one opened from TraceTelreMexFragment, a history list,
 * and a back-in-stock list that is added only when product settings enable it. The starting tab
 * comes from the "tracePagerSelectedPosition" argument, read in onCreate, so it must run before
 * onCreateView uses it. The wrapper list feeds both the pager adapter and the tab titles, so a
 * position means the same page in both. Swiping is disabled, so the user changes pages only
 * through the tabs.
 */
package com.torlanix.trace.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.category.salepagelisthistory.TelreMexHistoryFragment
import com.torlanix.trace.TraceTelreMexFragment
import com.torlanix.trace.backinstock.BackInStockFragment
import app.callbacks.LayoutRes
import app.callbacks.StringRes2
import app.callbacks.WebViewUtils
import app.config.AppConfig
import databinding.BindCardResult
import kotlin.properties.Delegates
import res.ColorRes
import listmode.BannerModes
import theme.ThemeColorHelper
import utils.CollectionUtils

class TraceListTabFragment : ActionBarFragment() {

    private val fragmentWrappers: ArrayList<FragmentWrapper> = arrayListOf()
    /**
     * Delegates.notNull throws IllegalStateException if this is read before onCreate assigns it.
     */
    private var initPosition: Int by Delegates.notNull()

    data class FragmentWrapper(val fragment: Fragment, val title: String)

    private var binding: BindCardResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPosition = arguments?.getInt("tracePagerSelectedPosition") ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(LayoutRes.trace_tab_layout, container, false)
        val binding = BindCardResult.bind(v)
        this.binding = binding
        binding.progressBar.visibility = View.VISIBLE
        val activity = requireActivity()

        // onCreateView runs again each time the view is rebuilt, for example when returning from
        // the back stack, so the list is emptied first to keep tabs from doubling.
        fragmentWrappers.clear()

        fragmentWrappers.addAll(
            CollectionUtils.listOf(
                arrayOf(
                    FragmentWrapper(
                        TraceTelreMexFragment(),
                        context?.getString(StringRes2.actionbar_title_favgood) ?: getString(StringRes2.actionbar_title_favgood)
                    ),
                    FragmentWrapper(
                        TelreMexHistoryFragment().also {
                            it.arguments = Bundle().apply {
                                // Tells the history fragment which list mode to show through its
                                // arguments bundle.
                                putSerializable("com.torlanix.extra.listMode", BannerModes.HistoryList)
                            }
                        },
                        getString(StringRes2.main_history)
                    )
                )
            )
        )

        // Tab order is fixed: 0 is the first fragment, 1 is history, and 2 exists only with this
        // flag on.
        if (AppConfig.productSettings().isEnableBackInStockAlert) {
            fragmentWrappers.add(
                FragmentWrapper(
                    BackInStockFragment(),
                    getString(StringRes2.product_mask_back_in_stock_alert)
                )
            )
        }

        binding.viewPager.run {
            // Turns off swipe paging; the tab mediator still switches pages when a tab is tapped.
            isUserInputEnabled = false
            adapter = TraceListPagerAdapter(activity, fragmentWrappers)
            // Passing false jumps without animation, and ViewPager2 clamps a position past the end
            // to the last page, so an initPosition of 2 with only two tabs opens history.
            setCurrentItem(initPosition, false)
        }
        // Attaching requires the adapter set above, because TabLayoutMediator.attach throws when
        // the pager has no adapter.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = fragmentWrappers[position].title
        }.attach()
        // The indicator and the selected tab text share one accent colour resolved from the red
        // resource. Unselected tabs use a resolved black_20.
        binding.tabLayout.setSelectedTabIndicatorColor(ThemeColorHelper.getInstance().resolveAccentColor(resources.getColor(ColorRes.cms_color_regularRed, context?.theme)))
        binding.tabLayout.setTabTextColors(
            ThemeColorHelper.getInstance().resolveTextColor(resources.getColor(ColorRes.cms_color_black_20, context?.theme)),
            ThemeColorHelper.getInstance().resolveAccentColor(resources.getColor(ColorRes.cms_color_regularRed, context?.theme))
        )

        binding.progressBar.visibility = View.GONE
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no views between onDestroyView and a later onCreateView.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before super and sets the action bar to the same string as the first tab's title.
        WebViewUtils.configureActivity(requireActivity(), true)
        setActionBarTitle(
            context?.getString(StringRes2.actionbar_title_favgood)
                ?: getString(StringRes2.actionbar_title_favgood)
        )
        super.onViewCreated(view, savedInstanceState)
    }
}

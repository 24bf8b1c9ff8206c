/*
 * Builds the sale page UI once the service list arrives. It inflates a header, hides its top
 * layout, colors the date labels and adds the header to the fragment. It then gives the services
 * to the pager adapter and posts a TabSetupRunnable for the tabs. Finally it binds the selection
 * view with the same services and header, and attaches a CheckRadioListener. It also observes
 * Strings.liveData() for the view's lifetime through a DropdownSelectedLambda. The tab layout
 * itself stays hidden.
 */
package com.torlanix.px.telremex

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.torlanix.R
import common.Strings
import databinding.SalePageHeaderBinding
import listeners.CheckRadioListener
import listeners.DropdownSelectedLambda
import listeners.SalePageFragmentAdapter
import listeners.TabSetupRunnable
import theme.AnalyticsTracker
import theme.ColorCheck

internal class SalePageTabsBinder(
    private val fragment: PxTelreMexMainFragment,
    private val viewPager: ViewPager2,
    private val tabLayout: TabLayout,
    private val adapter: SalePageFragmentAdapter,
    private val headerView: View
) : (List<WebService>) -> Unit {
    /**
     * Each call inflates and adds a new header and registers one more observer tied to
     * viewLifecycleOwner.
     */
    override fun invoke(services: List<WebService>) {
        // The header is inflated without a parent and attached only through fragment.addHeader
        // below.
        val headerBinding = SalePageHeaderBinding.inflate(LayoutInflater.from(fragment.context))
        headerBinding.apply {
            topLayout.visibility = View.GONE
            val colorCheck = ColorCheck.current()
            val defaultColor = R.color.default_sub_theme_color

            // The start and end date labels share one color, with R.color.default_sub_theme_color
            // passed as the fallback.
            val dateTextColor = AnalyticsTracker.getInstance().colorOrDefault(colorCheck, defaultColor)
            tvStartTime.setTextColor(dateTextColor)
            tvEndTime.setTextColor(dateTextColor)

            fragment.addHeader(this.root)
        }

        viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        tabLayout.visibility = View.GONE
        adapter.apply {
            // The list is replaced before notifyDataSetChanged, so the pager rebuilds its pages
            // from these services.
            this.services = services
            notifyDataSetChanged()
        }
        // Posting delays tab setup until a later pass of the main thread queue, after the adapter
        // change above has been handed to the pager.
        viewPager.post(
            TabSetupRunnable(
                viewPager = viewPager,
                services = services,
                tabLayout = tabLayout,
                fragment = fragment,
                adapter = adapter
            )
        )
        // The same headerBinding given to the fragment is passed to the selection view, so both
        // refer to one header instance.
        fragment.binding.run {
            selectionView.bind(
                services = services,
                stateBinderFactory = fragment.stateObserver,
                header = headerBinding
            )
            selectionView.setListener(CheckRadioListener(
                fragment = fragment,
                viewPager = viewPager,
                services = services,
                headerView = headerView
            ))
        }
        (Strings.liveData()).observe(
            fragment.viewLifecycleOwner,
            Observer(
                DropdownSelectedLambda(
                    fragment = fragment,
                    viewPager = viewPager,
                    services = services
                )
            )
        )
    }
}

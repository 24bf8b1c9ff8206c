/*
 * Builds the staff board screen in code: a tab row, a header of three tappable labels, two hidden
 * drop-downs, the filter panel and a scrolling list. Tab and sort choices go to the view model,
 * which asks the server again. The view model's works LiveData redraws the list on each answer.
 * Filtering by staff happens in the view model without a request, and the panel's staff names are
 * refreshed only while no filter is set.
 */
package com.torlanix.staffboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.cms.CmsListenerHost
import app.coupon.detail2.ViewClickHandler
import com.google.android.material.tabs.TabLayout
import com.torlanix.R
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.nineyirouter.Router
import com.torlanix.staffboard.order.DropdownLayout
import listeners.OrderDropdownListener
import recaptcha.ForwardingHandler
import telremex.PagingState

/**
 * The staff board: the host the home page's staff-board taps open by route. Tabs
 * (all, women, men; also in the tab drop-down) and the sort drop-down ask the server for the
 * board again; the filter panel keeps one staff member's works; a work opens its detail
 * (com.torlanix.jalrirel.JalriRelFragment). Optionally for the brand the footer passes.
 */
class StaffBoardListFragment : ActionBarFragment() {
    /**
     * viewModels() scopes the model to this fragment, so the tab, order, filter and last answer
     * outlive a recreated view; onViewCreated relies on this to skip a second load.
     */
    val viewModel: StaffBoardListViewModel by viewModels()
    lateinit var list: LinearLayout
    private lateinit var tabLayout: TabLayout
    private lateinit var tabDropdown: DropdownLayout
    private lateinit var orderDropdown: DropdownLayout
    private lateinit var filterPanel: FilterPanel

    /**
     * These getters return lateinit views, so calling one before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    fun getTabDropdown(): DropdownLayout = tabDropdown

    fun getOrderDropdown(): DropdownLayout = orderDropdown

    fun getFilterPanel(): FilterPanel = filterPanel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        tabLayout = TabLayout(context)
        // Tabs are added in TABS order, so a tab's position is its index in TABS; onTabSelected
        // depends on that.
        TABS.forEach { (_, label) -> tabLayout.addTab(tabLayout.newTab().setText(label)) }
        // The listener is attached after the tabs are added, so TabLayout's automatic selection of
        // the first tab does not call select; the first request comes from onViewCreated instead.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Position 1 passes "women" and position 0 passes null, which load then leaves out of
            // the query.
            override fun onTabSelected(tab: TabLayout.Tab) = viewModel.select(TABS[tab.position].first)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            // Tapping the tab already shown does nothing, so it does not ask the server again.
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        root.addView(tabLayout)

        val header = LinearLayout(context)
        // These lambdas read tabDropdown and orderDropdown, which are assigned further down; that
        // works because they run only on a tap, after onCreateView has returned.
        header.addView(button(R.string.staff_board_tabs) { tabDropdown.show() })
        header.addView(button(R.string.staff_board_sort) { orderDropdown.show() })
        header.addView(TextView(context).apply {
            setText(R.string.staff_board_filter)
            setPadding(24, 16, 24, 16)
            setOnClickListener(ViewClickHandler(this@StaffBoardListFragment, 1))
        })
        root.addView(header)

        tabDropdown = DropdownLayout(context)
        // Entry i selects tab i, which fires onTabSelected and so reloads; picking the tab already
        // selected only reaches onTabReselected, so nothing is reloaded.
        TABS.forEachIndexed { i, (_, label) ->
            tabDropdown.addView(button(label) { tabLayout.getTabAt(i)?.select(); tabDropdown.dismiss(null) })
        }
        tabDropdown.addView(button(R.string.staff_board_clear) { ForwardingHandler(this).onClear(); tabDropdown.dismiss(null) })
        root.addView(tabDropdown)

        orderDropdown = DropdownLayout(context)
        ORDERS.forEach { order ->
            orderDropdown.addView(button(order.resourceId) { viewModel.updateOrderType(order); orderDropdown.dismiss(null) })
        }
        // dismiss hides the drop-down and then calls onReset on the given OrderDropdownListener;
        // the other entries pass null, so they only hide it.
        orderDropdown.addView(button(R.string.staff_board_reset) { orderDropdown.dismiss(OrderDropdownListener(this)) })
        root.addView(orderDropdown)

        // The panel hands its choice to setFilter, which refilters the stored answer without a
        // request.
        filterPanel = FilterPanel(context) { viewModel.setFilter(it) }
        root.addView(filterPanel)

        list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(ScrollView(context).apply { addView(list) })
        return root
    }

    /**
     * label is a string resource id. requireContext makes this usable only while the fragment is
     * attached, as it is during onCreateView.
     */
    private fun button(label: Int, onClick: () -> Unit) = TextView(requireContext()).apply {
        setText(label)
        setPadding(24, 16, 24, 16)
        setOnClickListener { onClick() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so a recreated view receives the current
        // list again and redraws all rows.
        viewModel.works.observe(viewLifecycleOwner) { works ->
            list.removeAllViews()
            works.forEach { work ->
                val row = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
                row.addView(TextView(requireContext()).apply { text = work.title })
                row.addView(TextView(requireContext()).apply { text = work.staffName })
                row.setOnClickListener { openDetail(work.workId) }
                list.addView(row)
            }
            // With a filter set, works holds only one staff member, so the choices are rebuilt
            // only without one. Null names are skipped and repeats dropped in first-seen order:
            // works by A, B, A and null give [A, B].
            if (viewModel.filter == null) filterPanel.setStaff(works.mapNotNull { it.staffName }.distinct())
        }
        // works stays null until the first load finishes, so this runs on first creation. The
        // brand is stored before load so its variable goes into the query.
        if (viewModel.works.value == null) {
            viewModel.brand = arguments?.getString(CmsListenerHost.STAFF_BOARD_BRAND)
            viewModel.load()
        }
    }

    /** Opens the work's detail ([DETAIL_ROUTE]) with its id. */
    private fun openDetail(workId: String?) {
        val route = Router.build(DETAIL_ROUTE)
        // workId may be null; it is put into the args as it is.
        route.args.putString(CmsListenerHost.STAFF_BOARD_WORK_ID, workId)
        route.routeWithCallback(requireContext(), null)
    }

    companion object {
        const val DETAIL_ROUTE = "com.torlanix.base.router.args.JalriRelFragment"

        /** The board's tabs: the server's tab id (null: all) and the label. */
        val TABS = listOf(null to R.string.staff_board_tab_all, "women" to R.string.staff_board_tab_women, "men" to R.string.staff_board_tab_men)

        /** The sort choices. */
        val ORDERS = listOf(PagingState.n, PagingState.p)
    }
}

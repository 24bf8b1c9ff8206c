package com.torlanix.navigationpage

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import app.cytero.CyteRoPreferences
import app.navigation.multilayer.ClearExpandedPositionsAction
import app.navigation.multilayer.NavigationPageViewModel
import app.navigation.multilayer.RestoreExpandedPositionsAction
import app.prefs.AnalyticsEventBuilder
import app.prefs.PreferencesWrapper
import app.sidebar.ExpandedPositions
import app.sidebar.SideBarAdapter
import app.sidebar.SidebarRepo
import com.torlanix.R
import com.torlanix.nineyirouter.Router
import locale.LanguagePreferences
import app.shopconfig.AppConfig
import menu.AboutMenuItem
import sp.ActivityUtils
import navigation.ActivityNavigator

/**
 * The classic side menu: the list of the shop's sections (categories, custom links, activities)
 * and the app's own entries, from [NavigationPageViewModel]. A tap on an entry opens its route; a
 * tap on a section expands it. The expanded sections and the scroll position are kept for the next
 * opening.
 */
class NavigationPageFragment : Fragment(), SideBarAdapter.SideBarTracker {

    lateinit var sidebarAdapter: SideBarAdapter
    lateinit var navigationPageViewModel: NavigationPageViewModel
    lateinit var linearLayoutManager: LinearLayoutManager

    private var recyclerView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigationPageViewModel = ViewModelProvider(this, viewModelFactory(requireContext().applicationContext))[NavigationPageViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sidebar_navigation_page, container, false)
        // Room left at the top, e.g. under a status bar the page is drawn behind.
        val topPadding = arguments?.getInt(KEY_TOP_PADDING, 0) ?: 0
        view.setPadding(view.paddingLeft, view.paddingTop + topPadding, view.paddingRight, view.paddingBottom)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.sidebar_close).setOnClickListener(
            app.ui.cardlist.FragmentClickListener(this, app.ui.cardlist.FragmentClickListener.CLICK_ON_NAVIGATION_PAGE_FRAGMENT_CLOSE))
        linearLayoutManager = LinearLayoutManager(requireContext())
        sidebarAdapter = SideBarAdapter(this)
        recyclerView = view.findViewById<RecyclerView>(R.id.sidebar_list).apply {
            layoutManager = linearLayoutManager
            adapter = sidebarAdapter
        }
        val progress = view.findViewById<ProgressBar>(R.id.sidebar_progress)

        val vm = navigationPageViewModel
        vm.loading.observe(viewLifecycleOwner) { progress.visibility = if (it == true) View.VISIBLE else View.GONE }
        vm.menuItems.observe(viewLifecycleOwner) { items -> sidebarAdapter.setMenuItems(items) }
        // The server's sections are put into the shown list in place; couponEvent tells when.
        vm.couponEvent.observe(viewLifecycleOwner) { sidebarAdapter.notifyDataSetChanged() }
        vm.resetEvent.observe(viewLifecycleOwner, ClearExpandedPositionsAction(this))
        vm.firstLoad.observe(viewLifecycleOwner, RestoreExpandedPositionsAction(this))

        if (savedInstanceState == null) {
            val languages = LanguagePreferences(requireContext())
            val availableCurrency = languages.switchCurrencyEnable && languages.availableCurrencies.size > 1
            vm.loadSidebar(languages.isLanguageEnabled, availableCurrency)
        }
    }

    override fun onDestroyView() {
        // Keeps the expanded sections and the scroll position for the next opening.
        ExpandedPositions.expandedPositions = ArrayList(sidebarAdapter.expandedPositions)
        ExpandedPositions.selectedPosition = SideBarAdapter.selectedPosition
        val first = linearLayoutManager.findFirstVisibleItemPosition()
        ExpandedPositions.scrollPosition = if (first == RecyclerView.NO_POSITION) 0 else first
        ExpandedPositions.scrollOffset = linearLayoutManager.findViewByPosition(first)?.top ?: 0
        recyclerView = null
        super.onDestroyView()
    }

    override fun track(category: String, categoryId: String?, action: String, label: String?) {
        val params = hashMapOf("ec" to category, "ea" to action)
        if (categoryId != null) params["cid"] = categoryId
        if (label != null) params["el"] = label
        AnalyticsTracker.getInstance().reporter?.client?.send(params, category)
    }

    override fun navigate(position: Int, navigateName: String?, bundle: Bundle?) {
        if (navigateName == NON_NAVIGATION) {
            expand(position)
            return
        }
        val name = navigateName
        if (name.isNullOrEmpty() && sidebarAdapter.menuItems.getOrNull(position) is AboutMenuItem) {
            // "About the shop": the page its entry carries, else the shop's own web page.
            val url = bundle?.getString("com.torlanix.extra.url") ?: AppConfig.webHost()
            ActivityUtils.openUrl(requireActivity(), url, true)
            return
        }
        if (name.isNullOrEmpty()) {
            Log.w(TAG, "side menu row $position names no screen")
            return
        }
        if (name.startsWith("http://") || name.startsWith("https://")) {
            // A link: the screen a route determiner gives for it, else the app's web view.
            ActivityNavigator.navigate(requireActivity(), name)
            return
        }
        val route = Router.build(name)
        bundle?.let { route.args.putAll(it) }
        route.routeWithCallback(requireActivity(), null)
    }

    /** Inserts the entries of the section at [position] below it. */
    private fun expand(position: Int) {
        val item = sidebarAdapter.menuItems.getOrNull(position) ?: return
        val children = item.nextList ?: return
        navigationPageViewModel.expandItem(position, sidebarAdapter.getItemViewType(position), children.toList())
        if (!sidebarAdapter.expandedPositions.contains(position)) {
            sidebarAdapter.expandedPositions.add(position)
        }
        sidebarAdapter.notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "NavigationPage"
        const val KEY_TOP_PADDING = "bundle.key.top.padding"
        /** Navigate name of the rows that expand instead of opening a screen. */
        const val NON_NAVIGATION = "NonNavigation"

        /** Builds the side menu's view model on the server's sidebar data (both side-menu screens). */
        @JvmStatic
        fun viewModelFactory(context: Context): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val pxPrefs = AnalyticsEventBuilder.get(context)
                return NavigationPageViewModel(
                    SidebarRepo(pxPrefs),
                    CyteRoPreferences(context),
                    PreferencesWrapper(context),
                    pxPrefs,
                ) as T
            }
        }
    }
}

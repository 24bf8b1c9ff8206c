/*
 * Shows a two-layer side menu: the left layer lists sections and entries, and the right layer
 * shows the chosen section's entries. onCreate builds three view models scoped to this fragment,
 * and onViewCreated ties their LiveData to the Compose view, the spinner and the referee toggle.
 * Sidebar rows pass through rebuild into a NavigationState, which is posted to stateLiveData and
 * also decides which section loadContent fills. Taps come back through onItemClick: a section tap
 * changes selectedSection and rebuilds, and an open tap hands the destination to the content view
 * model. The binding exists only between onCreateView and onDestroyView.
 */
package com.torlanix.navigationpage.multilayer

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.navigation.multilayer.DetailState
import app.navigation.multilayer.MultiLayerNavigationViewModel
import app.navigation.multilayer.NavigationPageViewModel
import app.navigation.multilayer.RefereeState
import app.navigation.multilayer.SidebarEntryFactory
import app.navigation.multilayer.refereeProfile
import app.prefs.AnalyticsEventBuilder
import app.rx.ErrorHandler
import app.sidebar.SidebarRepo
import com.torlanix.base.router.LoginInterceptor
import com.torlanix.navigationpage.NavigationPageFragment
import com.torlanix.R
import com.torlanix.nineyirouter.Router
import kotlinx.coroutines.launch
import locale.LanguagePreferences
import navdata.NavigationDestination
import navdata.NavigationTarget
import navdata.TrackingInfo
import navigation.ActivityNavigator
import navigation.multilayer.ui.FragmentBooleanConsumer
import navigation.multilayer.ui.FragmentSelectionConsumer
import navigation.multilayer.ui.ItemSelectionConsumer
import navigation.multilayer.ui.PageStatusConsumer
import navigation.multilayer.ui.SectionVisibilityToggle
import navigation.multilayer.ui.ShareErrorHandler
import navstate.NavigationState
import android.widget.Toast
import app.navigation.layer.ItemLayer
import app.navigation.layer.SecondLayer
import app.navigation.multilayer.ContentNavigationViewModel
import app.navigation.multilayer.SidebarContentRepository
import app.navigation.multilayer.setCustomItem
import app.sidebar.FirstVisibleSidebarStatus
import app.sidebar.SidebarCache
import app.sidebar.entry.SidebarEntry
import firstlayer.FirstLayerItem
import models.ContentState
import models.SidebarAction
import models.SidebarAnalyticsInfo
import navigation.multilayer.ui.ActivityCallbackLambda
import navigation.multilayer.ui.NonEmptyStringConsumer
import share.Shareable

/**
 * The multilayer side menu (NavigationPageActivity opens it by class name when the
 * `multi_layer_navigation` setting is on): the server's sections as the first layer, the chosen
 * section's entries as the second; a tap on an entry opens its route or link. Fed by the classic
 * side menu's [NavigationPageViewModel] (the GraphQL sidebar through [SidebarRepo]); its own
 * [MultiLayerNavigationViewModel] keeps the layers' entries and the member's referee state (the
 * referee row's toggle). Refresh reloads both; share sends the shop's short link.
 */
class MultiLayerNavigationFragment : Fragment() {

    /** The views the screen and its observers reach. */
    class Binding(val root: View) {
        /**
         * Each lookup runs once, when the Binding is built; the properties are typed non-null, so
         * a layout without one of these ids fails here instead of at first use.
         */
        val navigationView: MultiLayerNavigationView = root.findViewById(R.id.multilayer_navigation_view)
        val progress: ProgressBar = root.findViewById(R.id.multilayer_progress)
        val sectionView: View = root.findViewById(R.id.multilayer_section)
        val refereeToggle: CompoundButton = root.findViewById(R.id.multilayer_referee_toggle)
    }

    /**
     * Set in onCreate, so reading these view models earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigationPageViewModel: NavigationPageViewModel
    internal lateinit var multiLayerNavigationViewModel: MultiLayerNavigationViewModel
    internal lateinit var contentViewModel: ContentNavigationViewModel

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views while its
     * view is gone.
     */
    private var binding: Binding? = null
    /**
     * Kept across rebuilds; a section tap and applyState change it, and rebuild passes it into
     * each new NavigationState.
     */
    private var selectedSection = NavigationState.NO_SECTION
    private val stateLiveData = MutableLiveData<NavigationState>()

    /**
     * The !! throws when there is no view, so only view-lifetime code may call this; every
     * observer here uses viewLifecycleOwner for that reason.
     */
    fun getBinding(): Binding = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Providers keyed on this fragment keep the view models across configuration changes, and
        // the factories get the application context rather than the activity.
        navigationPageViewModel = ViewModelProvider(this, NavigationPageFragment.viewModelFactory(requireContext().applicationContext))[NavigationPageViewModel::class.java]
        multiLayerNavigationViewModel = ViewModelProvider(this, layerViewModelFactory(requireContext().applicationContext))[MultiLayerNavigationViewModel::class.java]
        val layerVm = multiLayerNavigationViewModel
        val pageVm = navigationPageViewModel
        // The repository reads pageVm.menuItems at each call, giving an empty list before the
        // sidebar loads, and the second lambda forwards its flag to layerVm.refereeProfile.
        contentViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ContentNavigationViewModel(
                SidebarContentRepository { pageVm.menuItems.value?.toList() ?: emptyList() },
                { showToast -> layerVm.refereeProfile(showToast) },
            ) as T
        })[ContentNavigationViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.multilayer_navigation_page, container, false)
        binding = Binding(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.multilayer_close).setOnClickListener(click.FragmentClickListener(this, 1))
        getBinding().navigationView.onItemClick = { target, trackingInfo -> onItemClick(target, trackingInfo) }

        val vm = navigationPageViewModel
        // Both loading observers ignore the emitted value; showProgress rereads both view models,
        // so a change in either one updates the combined spinner.
        vm.loading.observe(viewLifecycleOwner) { showProgress() }
        vm.menuItems.observe(viewLifecycleOwner) { rebuild() }
        // The server's sections are put into the list in place; couponEvent tells when.
        vm.couponEvent.observe(viewLifecycleOwner) { rebuild() }
        vm.firstLoad.observe(viewLifecycleOwner, PageStatusConsumer(this))
        val layerVm = multiLayerNavigationViewModel
        layerVm.loadingStateView.observe(viewLifecycleOwner) { showProgress() }
        layerVm.refereeView.observe(viewLifecycleOwner) { showReferee(it) }
        // Only content that is exactly true opens the login page; null or false does nothing.
        layerVm.loginRequiredView.observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled() == true) Router.build(LoginInterceptor.LOGIN_PAGE_KEY).routeWithCallback(requireActivity(), null)
        }
        // A tap asks the server again; the row keeps showing the server's answer.
        getBinding().refereeToggle.setOnClickListener {
            // A click has already flipped the toggle, so this sets it back to the last known
            // state; with no state yet it shows off.
            getBinding().refereeToggle.isChecked = layerVm.refereeView.value?.hasReferee == true
            layerVm._loadingState.value = true
            // The request runs in the view model's scope, so it finishes even if this view goes
            // away; true is passed as the showToast flag.
            layerVm.viewModelScope.launch { layerVm.refereeProfile(true) }
        }
        view.findViewById<View>(R.id.multilayer_share).setOnClickListener { shareShortLink() }
        // Runs NavigationRefreshLambda before reloading both view models.
        view.findViewById<View>(R.id.multilayer_refresh).setOnClickListener { navigation.multilayer.ui.NavigationRefreshLambda(this).invoke(null); load() }
        stateLiveData.observe(viewLifecycleOwner, FragmentSelectionConsumer(this))
        // The content layer: the chosen section's entries, and what a tap on one asks for.
        val contentVm = contentViewModel
        // The first layer starts at the cached SidebarCache position, or at index 0, offset 0 when
        // nothing is cached; its position is saved back through the layer view model.
        getBinding().navigationView.initialContentStatus = GetContentInitStatusReference(contentVm)
        getBinding().navigationView.onContentStatus = SetContentFirstVisibleStatusReference(contentVm)
        getBinding().navigationView.initialFirstLayerStatus = { SidebarCache.firstVisibleStatus ?: FirstVisibleSidebarStatus(0, 0) }
        getBinding().navigationView.onFirstLayerStatus = SetFirstLayerFirstVisibleStatusReference(layerVm)
        // Custom items are turned into an Items state, so the contentState observer below is the
        // only place that feeds the grid.
        contentVm.customItemLiveData.observe(viewLifecycleOwner) { contentVm.contentState.value = ContentState.Items(it.items) }
        // Items and Grouped both supply their list; any other state shows an empty grid.
        contentVm.contentState.observe(viewLifecycleOwner) { state ->
            getBinding().navigationView.setContent((state as? ContentState.Items)?.items ?: (state as? ContentState.Grouped)?.items ?: emptyList())
        }
        // Destinations and labels from either layer go to the same consumers, so both layers open
        // and show them the same way.
        contentVm.destinationLiveData.observe(viewLifecycleOwner, ItemSelectionConsumer(this))
        contentVm.labelLiveData.observe(viewLifecycleOwner, NonEmptyStringConsumer(this))
        layerVm.destinationLiveData.observe(viewLifecycleOwner, ItemSelectionConsumer(this))
        layerVm.labelLiveData.observe(viewLifecycleOwner, NonEmptyStringConsumer(this))
        layerVm.bannerActionEvent.observe(viewLifecycleOwner, ActivityCallbackLambda(this))

        // Loads only on a fresh creation. After recreation the view models still hold their data,
        // and LiveData sends its current value to each new observer.
        if (savedInstanceState == null) load()
    }

    /** Loads the server's sections and the member's referee state. */
    private fun load() {
        val languages = LanguagePreferences(requireContext())
        // Currency switching counts only when it is enabled and more than one currency exists; a
        // single currency gives false.
        val availableCurrency = languages.switchCurrencyEnable && languages.availableCurrencies.size > 1
        navigationPageViewModel.loadSidebar(languages.isLanguageEnabled, availableCurrency)
        multiLayerNavigationViewModel.refresh(languages.isLanguageEnabled, availableCurrency)
    }

    /** The spinner shows while either view model is still loading. */
    private fun showProgress() {
        // Only a value that is exactly true counts as busy; null, before any load, counts as idle.
        val busy = navigationPageViewModel.loading.value == true || multiLayerNavigationViewModel.loadingStateView.value == true
        getBinding().progress.visibility = if (busy) View.VISIBLE else View.GONE
    }

    /** The referee row shows once the server told the state; its toggle is on when the member has a referee. */
    private fun showReferee(state: RefereeState) {
        // hasReferee null hides the section and leaves the toggle off; false shows the section
        // with the toggle off; true shows it with the toggle on.
        FragmentBooleanConsumer(this).invoke(state.hasReferee ?: false)
        getBinding().refereeToggle.isChecked = state.hasReferee == true
        SectionVisibilityToggle(this).invoke(state.hasReferee != null)
    }

    /** Shortens the shop's web link on the server and shares the short link. */
    private fun shareShortLink() {
        // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                navigationPageViewModel.createShortLink(Shareable.webLink(""))
                // shortLink is read only after createShortLink has returned.
                ShareErrorHandler(this@MultiLayerNavigationFragment).invoke(navigationPageViewModel.shortLink.value)
            } catch (e: Throwable) {
                // A failure in either step goes to ErrorHandler instead of escaping the coroutine.
                ErrorHandler.handleError(e)
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun rebuild() {
        // A copy of the current rows, or an empty list before the sidebar loads.
        val rows = navigationPageViewModel.menuItems.value?.toList() ?: emptyList()
        val state = NavigationState.of(rows, selectedSection, getString(R.string.multilayer_navigation_go_to))
        stateLiveData.value = state
        // Uses the state's own selectedSection, the value just posted to stateLiveData.
        loadContent(state.selectedSection)
    }

    /** The content layer shows the chosen section's entries (none while no section is chosen). */
    private fun loadContent(section: Int) {
        val contentVm = contentViewModel
        if (section == NavigationState.NO_SECTION) {
            // With no section chosen the grid is cleared, not left on the previous section.
            contentVm.contentState.value = ContentState.Items(emptyList())
        } else {
            // Loads the section's entries in the content view model's scope; the result arrives
            // through customItemLiveData.
            contentVm.viewModelScope.launch { contentVm.setCustomItem(ItemLayer.CustomItemLayer(section), true) }
        }
    }

    private fun onItemClick(target: NavigationTarget, trackingInfo: TrackingInfo) {
        // Every tap is tracked before it is acted on, for sections and entries alike.
        track(trackingInfo)
        navigation.multilayer.ui.ShareEventConsumer(this).invoke(trackingInfo)
        when (target) {
            is NavigationTarget.Section -> {
                // The new section is stored before rebuild runs, so the rebuilt state and
                // loadContent both use it.
                selectedSection = target.position
                // The first-layer selection is built from the tap's action, with an empty
                // destination and an empty second layer.
                SelectFirstLayerItemReference(multiLayerNavigationViewModel).invoke(FirstLayerItem.NormalItem(
                    SidebarEntry.SidebarLink(trackingInfo.action, NavigationDestination(null, null)), SecondLayer(emptyList()), null))
                rebuild()
            }
            is NavigationTarget.Open -> {
                // The destination goes to the content view model together with the tap's category,
                // action and label.
                SelectContentItemReference(contentViewModel).invoke(SidebarAction.Destination(target.destination),
                    SidebarAnalyticsInfo(trackingInfo.category, trackingInfo.action, trackingInfo.label))
                // Handled once: the next tap on the same entry opens it again.
                contentViewModel.destinationLiveData.value = null
            }
        }
    }

    private fun track(info: TrackingInfo) {
        // ec and ea are always sent; el is added only when there is a label, so a null label sends
        // two keys.
        val params = hashMapOf("ec" to info.category, "ea" to info.action)
        if (info.label != null) params["el"] = info.label
        // Nothing is sent while the reporter or its client is null.
        AnalyticsTracker.getInstance().reporter?.client?.send(params, info.category)
    }

    companion object {
        /**
         * Tag for openDestination's warning.
         */
        private const val TAG = "MultiLayerNavigation"

        /** Builds the multilayer side menu's own view model on the server's sidebar data. */
        private fun layerViewModelFactory(context: android.content.Context): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The factory ignores modelClass and builds a MultiLayerNavigationViewModel for any
            // request; the repository and the view model share one AnalyticsEventBuilder.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val pxPrefs = AnalyticsEventBuilder.get(context)
                return MultiLayerNavigationViewModel(SidebarRepo(pxPrefs), pxPrefs, DetailState(SidebarEntryFactory(context))) as T
            }
        }

        /** A text a row asks to show. */
        @JvmStatic
        fun handleText(fragment: MultiLayerNavigationFragment, text: String) {
            // Short toast on the fragment's context.
            Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show()
        }

        /**
         * Stores the state's section so the next rebuild keeps it, and hands the state to the
         * Compose view.
         */
        @JvmStatic
        fun applyState(fragment: MultiLayerNavigationFragment, state: NavigationState) {
            fragment.selectedSection = state.selectedSection
            fragment.getBinding().navigationView.setState(state)
        }

        /** A link opens through the app's link handling; any other name is routed with its arguments. */
        @JvmStatic
        fun openDestination(fragment: MultiLayerNavigationFragment, destination: NavigationDestination) {
            // A fragment with no activity opens nothing.
            val activity = fragment.activity ?: return
            val name = destination.navigateName
            if (name.isNullOrEmpty()) {
                Log.w(TAG, "side menu entry names no screen")
                return
            }
            if (name.startsWith("http://") || name.startsWith("https://")) {
                ActivityNavigator.navigate(activity, name)
                return
            }
            val route = Router.build(name)
            // The destination's bundle is copied into the route's args before routing.
            destination.bundle?.let { route.args.putAll(it) }
            route.routeWithCallback(activity, null)
        }
    }
}

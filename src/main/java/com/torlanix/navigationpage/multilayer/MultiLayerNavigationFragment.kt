package com.torlanix.navigationpage.multilayer

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsTracker
import app.navigation.multilayer.NavigationPageViewModel
import com.torlanix.navigationpage.NavigationPageFragment
import com.torlanix.R
import com.torlanix.nineyirouter.Router
import locale.LanguagePreferences
import navdata.NavigationDestination
import navdata.NavigationTarget
import navdata.TrackingInfo
import navigation.ActivityNavigator
import navigation.multilayer.ui.FragmentBooleanConsumer
import navigation.multilayer.ui.FragmentSelectionConsumer
import navigation.multilayer.ui.ItemSelectionConsumer
import navigation.multilayer.ui.PageStatusConsumer
import navstate.NavigationState

/**
 * The multilayer side menu (NavigationPageActivity opens it by class name when the
 * `multi_layer_navigation` setting is on): the server's sections as the first layer, the chosen
 * section's entries as the second; a tap on an entry opens its route or link. Fed by the classic
 * side menu's [NavigationPageViewModel] (the GraphQL sidebar through [SidebarRepo]).
 */
class MultiLayerNavigationFragment : Fragment() {

    /** The views the screen and its observers reach. */
    class Binding(val root: View) {
        val navigationView: MultiLayerNavigationView = root.findViewById(R.id.multilayer_navigation_view)
        val progress: ProgressBar = root.findViewById(R.id.multilayer_progress)
    }

    lateinit var navigationPageViewModel: NavigationPageViewModel

    private var binding: Binding? = null
    private var selectedSection = NavigationState.NO_SECTION
    private val stateLiveData = MutableLiveData<NavigationState>()
    private val destinationLiveData = MutableLiveData<NavigationDestination?>()

    fun getBinding(): Binding = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigationPageViewModel = ViewModelProvider(this, NavigationPageFragment.viewModelFactory(requireContext().applicationContext))[NavigationPageViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.multilayer_navigation_page, container, false)
        binding = Binding(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.multilayer_close).setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        getBinding().navigationView.onItemClick = { target, trackingInfo -> onItemClick(target, trackingInfo) }

        val vm = navigationPageViewModel
        vm.loading.observe(viewLifecycleOwner) { getBinding().progress.visibility = if (it == true) View.VISIBLE else View.GONE }
        vm.menuItems.observe(viewLifecycleOwner) { rebuild() }
        // The server's sections are put into the list in place; couponEvent tells when.
        vm.couponEvent.observe(viewLifecycleOwner) { rebuild() }
        vm.firstLoad.observe(viewLifecycleOwner, PageStatusConsumer(this))
        vm.refereeInfo.observe(viewLifecycleOwner) { FragmentBooleanConsumer(this).invoke(it.data ?: false) }
        stateLiveData.observe(viewLifecycleOwner, FragmentSelectionConsumer(this))
        destinationLiveData.observe(viewLifecycleOwner, ItemSelectionConsumer(this))

        if (savedInstanceState == null) {
            val languages = LanguagePreferences(requireContext())
            val availableCurrency = languages.switchCurrencyEnable && languages.availableCurrencies.size > 1
            vm.loadSidebar(languages.isLanguageEnabled, availableCurrency)
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun rebuild() {
        val rows = navigationPageViewModel.menuItems.value?.toList() ?: emptyList()
        stateLiveData.value = NavigationState.of(rows, selectedSection, getString(R.string.multilayer_navigation_go_to))
    }

    private fun onItemClick(target: NavigationTarget, trackingInfo: TrackingInfo) {
        track(trackingInfo)
        when (target) {
            is NavigationTarget.Section -> {
                selectedSection = target.position
                rebuild()
            }
            is NavigationTarget.Open -> {
                destinationLiveData.value = target.destination
                // Handled once: the next tap on the same entry opens it again.
                destinationLiveData.value = null
            }
        }
    }

    private fun track(info: TrackingInfo) {
        val params = hashMapOf("ec" to info.category, "ea" to info.action)
        if (info.label != null) params["el"] = info.label
        AnalyticsTracker.getInstance().reporter?.client?.send(params, info.category)
    }

    companion object {
        private const val TAG = "MultiLayerNavigation"

        @JvmStatic
        fun applyState(fragment: MultiLayerNavigationFragment, state: NavigationState) {
            fragment.selectedSection = state.selectedSection
            fragment.getBinding().navigationView.setState(state)
        }

        /** A link opens through the app's link handling; any other name is routed with its arguments. */
        @JvmStatic
        fun openDestination(fragment: MultiLayerNavigationFragment, destination: NavigationDestination) {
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
            destination.bundle?.let { route.args.putAll(it) }
            route.routeWithCallback(activity, null)
        }
    }
}

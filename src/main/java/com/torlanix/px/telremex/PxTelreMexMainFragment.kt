package com.torlanix.px.telremex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.prefs.AnalyticsEventBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torlanix.R
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.px.service.ServiceDropDownView
import com.torlanix.px.telremex.data.ServicePageWrapper
import databinding.ServiceActionBarBinding
import listeners.SalePageFragmentAdapter
import listeners.ServiceSelectedLambda
import listeners.TabSetupRunnable
import retail.SelectedServiceType
import service.ServiceType

/**
 * The PX shops' category page (route "com.torlanix.base.router.args.PxTelreMexMainFragment", the
 * category id under "com.torlanix.extra.categoryId"): a page per service of the shop, each the
 * category's product list, switched by tab or by the service drop-down of the action bar.
 */
class PxTelreMexMainFragment : ActionBarFragment() {

    class Binding(val root: View) {
        val actionBar = ServiceActionBarBinding.bind(root.findViewById(R.id.px_service_action_bar_button))
        val tabLayout: TabLayout = root.findViewById(R.id.px_service_tabs)
        val viewPager: ViewPager2 = root.findViewById(R.id.px_service_pager)
        val serviceDropDown: ServiceDropDownView = root.findViewById(R.id.px_service_drop_down)
    }

    val viewModel: PxTelreMexMainViewModel by viewModels()
    /** The service pages' paged lists, read by each page ([PxTelreMexFragment]). */
    val pageViewModel: BrandTelreMexActivityConfig by viewModels()
    lateinit var binding: Binding
    var salePageCategoryId = 0
    var selectedServiceType: ServiceType = ServiceType.Normal

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.px_telremex_main_fragment, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        salePageCategoryId = arguments?.getInt("com.torlanix.extra.categoryId") ?: 0
        selectedServiceType = SelectedServiceType.current ?: ServiceType.Normal
        val services = AnalyticsEventBuilder.getInstance(view.context).getServices()
            .map { ServicePageWrapper(it.name, it.serviceType) }
        pageViewModel.setup(salePageCategoryId, services, viewLifecycleOwner.lifecycleScope)
        val adapter = SalePageFragmentAdapter(this)
        adapter.services = services
        binding.viewPager.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager, ui.common.TabAndDropdownListener(adapter, 1)).attach()
        binding.serviceDropDown.bindData(services, selectedServiceType, binding.actionBar)
        binding.serviceDropDown.setListener(ServiceSelectedLambda(this, binding.viewPager, services, view))
        binding.viewPager.post(TabSetupRunnable(binding.viewPager, services, binding.tabLayout, this, adapter))
    }

    /** The page's kept values (the sort order a sort choice stores). */
    val savedState = Bundle()
}

/*
 * Responds to a tab pick. It looks up the service at the tab's position in the adapter, makes it
 * the fragment's selected service and saves it in the selected-service store. It then reports a
 * select event and updates the view model's selection without forcing a refresh.
 */
package listeners

import analytics.AnalyticsTracker
import com.google.android.material.tabs.TabLayout
import com.torlanix.px.telremex.PxTelreMexMainFragment
import resources.StringResources
import retail.SelectedServiceType as SelectedServiceStore

/**
 * Tab被選中（監聽）
 *
 * @property adapter SalePageFragmentAdapter
 * @property fragment PxTelreMexMainFragment
 */
class TabSelectedListener(
    private val adapter: SalePageFragmentAdapter,
    private val fragment: PxTelreMexMainFragment,
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Indexes adapter.services by tab position, so the tabs must follow the same order as the
        // service list.
        val servicePageWrapper = adapter.services[tab.position]
        val serviceType = servicePageWrapper.serviceType

        fragment.selectedServiceType = serviceType
        SelectedServiceStore.save(serviceType)
        AnalyticsTracker.AnalyticsTrackerHolder.getInstance().sendSelectEvent(
            servicePageWrapper.serviceType.value,
            null,
            servicePageWrapper.serviceName,
            fragment.getString(StringResources.fa_sale_page_category),
            null,
            null,
        )

        fragment.viewModel.updateSelection(
            fragment.salePageCategoryId,
            fragment.selectedServiceType,
            false,
            forceRefresh = false,
        )
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit
    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}

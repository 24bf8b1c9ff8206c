/*
 * Handles a service picked from the service list. It reports a select event with the service's
 * type value and name, then moves the pager to that service's page without animation. Last, it
 * asks the view model to update its selection for the fragment's category.
 */
package listeners

import analytics.AnalyticsTracker
import app.prefs.AnalyticsEventBuilder
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.torlanix.px.telremex.PxTelreMexMainFragment
import com.torlanix.px.telremex.data.ServicePageWrapper
import resources.StringResources
import service.ServiceType

/**
 * 處理服務選擇事件
 *
 * @property fragment PxTelreMexMainFragment
 * @property pager ViewPager2
 * @property services List<ServicePageWrapper>
 * @property view View
 */
class ServiceSelectedLambda(
    private val fragment: PxTelreMexMainFragment,
    private val pager: ViewPager2,
    private val services: List<ServicePageWrapper>,
    private val view: View,
) : (ServicePageWrapper) -> Unit {

    override fun invoke(selected: ServicePageWrapper) {
        AnalyticsTracker.AnalyticsTrackerHolder.getInstance().sendSelectEvent(
            selected.serviceType.value,
            null,
            selected.serviceName,
            fragment.getString(StringResources.fa_sale_page_category),
            null,
            null,
        )

        val serviceWrapper = selected
        // The page is found by matching serviceType, not by object identity, so any wrapper with
        // the same type selects that page.
        val index = services.indexOfFirst {
            it.serviceType == serviceWrapper.serviceType
        }

        val serviceType = serviceWrapper.serviceType
        pager.setCurrentItem(index, false)

        // RetailStore refreshes only when AnalyticsEventBuilder reports enabled; every other
        // service forces a refresh.
        val forceRefresh = if (serviceType == ServiceType.RetailStore) {
            AnalyticsEventBuilder.getInstance(view.context).isEnabled()
        } else {
            true
        }

        fragment.apply {
            viewModel.updateSelection(
                salePageCategoryId,
                serviceType,
                false,
                forceRefresh = forceRefresh,
            )
        }
    }
}

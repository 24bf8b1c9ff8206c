/*
 * Rebuilds the paging setup for every service tab. It reads the configured services, then resets
 * the view model's holder and factory maps and the sources of salePageState. For each tab it then
 * creates a data source factory, feeds that factory's state into salePageState and feeds its paged
 * list into the tab's holder. It posts the tab list last. Because everything is cleared before
 * rebuilding, calling it again replaces old sources rather than stacking them. Any failure is
 * caught and is reported only when reportErrors is set; in that case no tabs are posted.
 */
package listeners

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.livedata2.PageDataHolder
import app.prefs.AnalyticsEventBuilder
import app.rx.ErrorHandler
import app.salepage.filter.ProductBrandFilter
import com.torlanix.px.telremex.PxTelreMexMainViewModel
import com.torlanix.px.telremex.data.ServicePageWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import product.TelreMexDataSourceFactory
import salepage.SalePageParams
import telremex.PagingState
import service.ServiceInfo
import service.ServiceType

public data class TelreMexSetupAction(
    private val reportErrors: Boolean,
    private val viewModel: PxTelreMexMainViewModel,
    private val listType: Int,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val filterState: PagingState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val repository = viewModel.repository

            var services = AnalyticsEventBuilder.getInstance(repository.context).getServices()
            // Without any configured service a single placeholder tab is used
            if (services.isEmpty()) {
                services = listOf(ServiceInfo("", ServiceType.NoService))
            }
            val serviceTabs = services.map {
                ServicePageWrapper(it.name, it.serviceType)
            }
            // Both maps are emptied before the holders are recreated, so tabs from an earlier run
            // leave no entries behind.
            viewModel.pagedListHolders.clear()
            viewModel.dataSourceFactories.clear()

            serviceTabs.forEach {
                viewModel.pagedListHolders[it] = PageDataHolder()
            }

            // This is looked up once and shared by the params of every tab.
            val promotionAreaModels = repository.hasPromotionArea(listType)
            viewModel.salePageState.removeAllSources()
            serviceTabs.forEach {
                val dataSourceFactory = TelreMexDataSourceFactory(viewModel.viewModelScope,
                    lifecycleScope,
                    repository,
                    SalePageParams(listType, filterState, promotionAreaModels,
                        ProductBrandFilter(), AnalyticsEventBuilder.getInstance(repository.context).getLocationId(),
                        it.serviceType.value))
                // The state source is attached on the lifecycle scope's context.
                withContext(lifecycleScope.coroutineContext) {
                    TelreMexObserveAction(
                        viewModel,
                        dataSourceFactory
                    ).invoke()
                }

                // Pages hold 40 items, the first load also asks for 40, and there are no
                // placeholders, so the list holds only loaded items.
                val config = PagedList.Config.Builder()
                    .setPageSize(40)
                    .setInitialLoadSizeHint(40)
                    .setEnablePlaceholders(false)
                    .build()


                val data = LivePagedListBuilder(dataSourceFactory,
                    config).build()

                // Any earlier source is removed before this tab's list is attached. If no holder
                // exists, the factory is still stored below.
                viewModel.pagedListHolders[it]?.let { holder ->
                    holder.removeAllSources()
                    holder.addSource(data) { t ->
                        PagedListDispatchLambda(
                            viewModel,
                            it
                        ).invoke(t)
                    }
                }
                viewModel.dataSourceFactories[it] = dataSourceFactory
            }

            // This is posted only after every tab is wired, so observers never see a tab without
            // its holder.
            viewModel.serviceTabs.postValue(serviceTabs)
        } catch (t: Throwable) {
            if (reportErrors) ErrorHandler.handleError(t)
        }
    }
}

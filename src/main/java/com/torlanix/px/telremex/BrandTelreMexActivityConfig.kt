package com.torlanix.px.telremex

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.shopconfig.AppConfig
import com.torlanix.px.telremex.data.ServicePageWrapper
import product.PxTelreMexRepository
import product.ShoppingCartProductQty
import product.TelreMexDataSourceFactory
import product.TelreMexItem
import salepage.SalePageParams

/**
 * The PX category page's paged lists, one per service page ([setup]), shared by the pages
 * ([PxTelreMexFragment]) through their parent; and how the lists lay out their product cards.
 */
class BrandTelreMexActivityConfig(private val repository: PxTelreMexRepository = PxTelreMexRepository()) : ViewModel() {
    enum class ListDisplayMode { Grid, Linear }

    /** What a page shows besides its list: the empty view ([headerData]) and the loading view ([footerData]). */
    class PageData(val headerData: LiveData<Boolean>, val footerData: LiveData<Boolean>)

    class PageArgs(val shopId: Int)

    val pageStateMap = mutableMapOf<ServicePageWrapper, LiveData<PagedList<TelreMexItem<*>>>>()
    val pageDataMap = mutableMapOf<ServicePageWrapper, PageData>()
    val displayMode = MutableLiveData(ListDisplayMode.Grid)
    /** The cart's quantities of the listed products. */
    val telreMex = MutableLiveData<List<ShoppingCartProductQty>>()
    /** The pages to go to on a pull past the list's top ([firstState]) or end ([secondState]); null: none. */
    val firstState = MutableLiveData<Runnable?>(null)
    val secondState = MutableLiveData<Runnable?>(null)
    val pageArgs = PageArgs(AppConfig.getShopId())

    private var setupScope: LifecycleCoroutineScope? = null

    /** Builds each service page's paged list of [categoryId] (40 a page) once per [lifecycleScope]. */
    fun setup(categoryId: Int, services: List<ServicePageWrapper>, lifecycleScope: LifecycleCoroutineScope) {
        if (pageStateMap.isNotEmpty() && setupScope === lifecycleScope) return
        setupScope = lifecycleScope
        val config = PagedList.Config.Builder().setPageSize(40).setInitialLoadSizeHint(40).setEnablePlaceholders(false).build()
        services.forEach {
            val factory = TelreMexDataSourceFactory(viewModelScope, lifecycleScope, repository, SalePageParams(categoryId, null, false, serviceType = it.serviceType.value))
            pageStates[it] = factory
            pageStateMap[it] = LivePagedListBuilder(factory, config).build()
            pageDataMap[it] = PageData(factory.loadingStateLiveData, factory.initialLoadingStateLiveData)
        }
    }

    fun getPreviousPage(): Runnable? = firstState.value

    fun getNextPage(): Runnable? = secondState.value

    /** Asks every page's list for the items after its last loaded one. */
    fun loadMore() {
        pageStateMap.values.forEach { list -> list.value?.takeIf { it.isNotEmpty() }?.let { it.loadAround(it.size - 1) } }
    }

    /** Each service page's list source, whose params a new sort order replaces (listeners.OrderDropdownListener). */
    val pageStates = mutableMapOf<ServicePageWrapper, TelreMexDataSourceFactory>()
}

/*
 * Runs both server calls in viewModelScope and reports through one LiveData per pop-up state, each
 * value wrapped in a storeevent type. Loading is turned on before each call and off after it,
 * whatever the outcome.
 */
package com.torlanix.px.selectstore.storelistpopup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.AnalyticsEventBuilder
import app.shopconfig.AppConfig
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.RetailStoreApiService
import dorvirex.NearbyStoreRepository
import kotlinx.coroutines.launch
import storeevent.DismissData
import storeevent.EmptyStateData
import storeevent.LoadingData
import storeevent.StoreListData
import storeevent.StoreListWithEmptyData
import storeitem.StoreItem

/**
 * The retail-store list pop-up's data: the stores that deliver to the member's
 * address from the server (none: the empty state; the member's store not among them: the list with
 * the footer); picking one makes it the member's store on the server and closes the pop-up.
 */
class RetailStoreListPopupViewModel : ViewModel() {
    val loading = MutableLiveData<LoadingData>()
    val storeList = MutableLiveData<StoreListData>()
    val storeListWithEmpty = MutableLiveData<StoreListWithEmptyData>()
    val emptyState = MutableLiveData<EmptyStateData>()
    val dismiss = MutableLiveData<DismissData>()

    private val service = TorlaNixApiClient.create(RetailStoreApiService::class.java)

    fun load(prefs: AnalyticsEventBuilder) {
        viewModelScope.launch {
            loading.value = LoadingData(true)
            val response = runCatching { service.getDeliveryStoreList(AppConfig.getShopId(), prefs.address) }.getOrNull()
            loading.value = LoadingData(false)
            // A thrown or unsuccessful call posts nothing besides loading, so neither the list nor
            // the empty state appears.
            if (response == null || !response.isSuccessful) return@launch
            val data = response.body()?.data
            // Each item is marked as the member's store by the server's selectedStoreId; null data
            // gives no items and so leads to the empty state.
            val items = data?.list.orEmpty().map { StoreItem(it.id, it.name.orEmpty(), it.distance, it.id == data?.selectedStoreId) }
            when {
                items.isEmpty() -> emptyState.value = EmptyStateData()
                // Example: ids 2 and 5 with prefs.selectedStoreId() 9 give the list with the
                // footer; with 5, they give the plain list.
                items.none { it.id == prefs.selectedStoreId() } -> storeListWithEmpty.value = StoreListWithEmptyData(items)
                else -> storeList.value = StoreListData(items)
            }
        }
    }

    fun select(storeId: Int, prefs: AnalyticsEventBuilder) {
        viewModelScope.launch {
            loading.value = LoadingData(true)
            val switched = runCatching { NearbyStoreRepository().switchLocation(prefs.address, storeId, prefs.channelId, true) }.getOrNull()
            loading.value = LoadingData(false)
            // On failure only loading is cleared and the pop-up stays open. On success, the
            // location id falls back to the tapped store id when the response has none.
            if (switched != null) {
                prefs.locationId = switched.data?.locationId ?: storeId
                dismiss.value = DismissData()
            }
        }
    }
}

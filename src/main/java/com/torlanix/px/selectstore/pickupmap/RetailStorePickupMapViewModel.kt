/*
 * Holds the pickup map's state as LiveData that outlives the fragment's view. searchByPosition
 * fills [stores] and [selected] from the server, select changes only [selected], and saveStore
 * posts [saved] after the server accepts the switch. [prefs] must be assigned before saveStore
 * runs; the fragment assigns it in onViewCreated.
 */
package com.torlanix.px.selectstore.pickupmap

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.AnalyticsEventBuilder
import app.shopconfig.AppConfig
import com.google.android.gms.maps.model.LatLng
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.RetailStorePickupApiService
import dorvirex.NearbyStoreRepository
import kotlinx.coroutines.launch

/**
 * The retail-store pickup map's data: the pickup stores around a place of the map
 * from the server, the one picked, and saving it as the member's store ([saved] once the server took it).
 */
class RetailStorePickupMapViewModel : ViewModel() {
    val stores = MutableLiveData<List<PickupStoreWrapper>>()
    val selected = MutableLiveData<PickupStoreWrapper?>()
    val saved = MutableLiveData<PickupStoreWrapper>()
    lateinit var prefs: AnalyticsEventBuilder

    private val service = TorlaNixApiClient.create(RetailStorePickupApiService::class.java)

    fun searchByPosition(position: LatLng, isFiltered: Boolean?) {
        viewModelScope.launch {
            val data = runCatching {
                service.getPickupRetailStoreList(AppConfig.getShopId(), position.latitude, position.longitude, isFiltered).body()?.data
            }.getOrNull() ?: return@launch
            val list = data.list.orEmpty().map {
                PickupStoreWrapper(it.id, it.name.orEmpty(), it.address.orEmpty(), LatLng(it.latitude, it.longitude), it.id == data.selectedStoreId)
            }
            stores.value = list
            // Example: ids 3, 7 and 9 with selectedStoreId 7 mark only store 7, which becomes the
            // pick; when no id matches, the pick is cleared to null.
            selected.value = list.firstOrNull { it.isSelected }
        }
    }

    fun select(store: PickupStoreWrapper) {
        selected.value = store
    }

    fun selectedStore(): PickupStoreWrapper? = selected.value

    fun saveStore(store: PickupStoreWrapper) {
        viewModelScope.launch {
            val switched = runCatching {
                NearbyStoreRepository().switchLocation(store.storeAddress, store.storeId, prefs.channelId, true)
            }.getOrNull() ?: return@launch
            // Falls back to the store's own id when the response carries no location id; a failed
            // call returns before anything is stored.
            prefs.locationId = switched.data?.locationId ?: store.storeId
            prefs.locationName = store.storeName
            saved.value = store
        }
    }
}

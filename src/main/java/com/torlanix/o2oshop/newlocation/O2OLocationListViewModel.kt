/*
 * Reads the shop's city/area tree and then the stores for the current selection, publishing the
 * stores through LiveData. The fragment calls load while the tree is still null; picking an entry
 * calls select, which stores the id and type and reads that entry's stores again. Any failed read
 * gives a null tree or an empty store list.
 */
package com.torlanix.o2oshop.newlocation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.coroutines.WebApiClient
import com.torlanix.data.model.newo2o.CityAreaListRoot
import com.torlanix.data.model.newo2o.LocationListDataList
import kotlinx.coroutines.launch

/**
 * The store list by area: the shop's city/area tree and the stores of the chosen
 * entry (type 0 all stores, 1 a city, 2 an area, 3 overseas), from the server.
 */
class O2OLocationListViewModel : ViewModel() {
    var cityAreaListRoot: CityAreaListRoot? = null
    var selectedAreaId = 0
    var selectedAreaType = 0
    val stores = MutableLiveData<List<LocationListDataList>>()

    private val shopId: Int get() = app.shopconfig.AppConfig.getShopId()

    fun load() {
        viewModelScope.launch {
            // A failure leaves the tree null, so the fragment calls load again the next time its
            // view is created.
            cityAreaListRoot = runCatching { dm.ApiResult.from(WebApiClient.webApiService.getCityAreaList(shopId)) }.getOrNull()
            loadStores()
        }
    }

    fun select(id: Int, type: Int) {
        selectedAreaId = id
        selectedAreaType = type
        viewModelScope.launch { loadStores() }
    }

    private suspend fun loadStores() {
        val id = selectedAreaId
        val type = selectedAreaType
        val result = runCatching {
            // Only one filter is sent, picked by type: type 2 with id 5 sends area 5, with city
            // and overseas null; type 0 sends none.
            dm.ApiResult.from(
                WebApiClient.webApiService.getLocationList(
                    shopId,
                    if (type == 1) id else null,
                    if (type == 2) id else null,
                    if (type == 3) true else null,
                )
            ).data?.list
        }.getOrNull().orEmpty()
        // Reads started by select can overlap; a slower, older read whose selection has since
        // changed is dropped so it can't overwrite the newer list.
        if (id != selectedAreaId || type != selectedAreaType) return
        stores.value = result
    }
}

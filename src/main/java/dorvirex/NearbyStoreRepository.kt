package dorvirex

import app.shopconfig.AppConfig
import app.stores.StockResponse
import com.torlanix.data.model.px.AvailableLocation
import com.torlanix.data.model.px.SwitchLocationRequest
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.RetailStoreApiService

/** The server calls of the nearby stores' stock popup. */
class NearbyStoreRepository(
    private val service: RetailStoreApiService = TorlaNixApiClient.create(RetailStoreApiService::class.java),
) {
    /** The stores near the member with their stock of sale page [salePageId]; null when the server gave no answer. */
    suspend fun getStocks(salePageId: Int): StockResponse? {
        val body = service.getNearbyRetailStoreStocks(AppConfig.getShopId(), salePageId).body() ?: return null
        val selectedId = body.data?.selectedStoreId
        val items = body.data?.storeList.orEmpty().map {
            StockResponse.StockItem(it.storeId, it.locationId, it.storeName ?: "", it.quantity, it.storeId == selectedId)
        }
        return StockResponse(body.returnCode, items)
    }

    /** Makes [storeId] the member's store for [address]; a missing answer throws. */
    suspend fun switchLocation(address: String, storeId: Int, channelId: String?, isConfirmed: Boolean): AvailableLocation {
        val response = service.switchLocation(AppConfig.getShopId(), SwitchLocationRequest(address, storeId, channelId, isConfirmed))
        return response.body() ?: throw IllegalStateException("switch location: HTTP ${response.code()}")
    }
}

package api

import api.coroutines.WebApiClient
import com.torlanix.data.model.storestock.StoreStockData
import com.torlanix.data.model.storestock.StoreStockDescription

/** The store stock result's description; a failed call throws. */
suspend fun MaskedCardFormatter(storeId: Int): StoreStockDescription =
    dm.ApiResult.from(WebApiClient.webCdnService.getStoreStockDescription(storeId))

/** One store's stock of the sku [skuId]; a failed call throws. */
suspend fun ScrollbarDragHandler(storeId: Int, skuId: Long, retailStoreId: Int): StoreStockData =
    dm.ApiResult.from(WebApiClient.webCdnService.getStoreStock(storeId, skuId, retailStoreId))

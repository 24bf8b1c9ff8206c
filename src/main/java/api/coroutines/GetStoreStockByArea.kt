/*
 * Fetches store stock for one area setting on the IO dispatcher, going through the web CDN service
 * rather than the web API service.
 */
package api.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponseHandler

suspend fun getStoreStockByArea(
    storeId: Int,
    storeAreaSettingId: Long,
    marketingId: Int,
) = withContext(Dispatchers.IO) {
    ApiResponseHandler.handle(
        WebApiClient.webCdnService.getStoreStockByArea(
            storeId = storeId,
            storeAreaSettingId = storeAreaSettingId,
            marketingId = marketingId,
        )
    )
}

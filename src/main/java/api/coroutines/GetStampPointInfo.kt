/*
 * Fetches stamp point info for a store on the IO dispatcher through ApiResponseHandler.handle.
 */
package api.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponseHandler

suspend fun getStampPointInfo(storeId: Int) = withContext(Dispatchers.IO) {
    ApiResponseHandler.handle(WebApiClient.webApiService.getStampPointInfo(storeId = storeId))
}

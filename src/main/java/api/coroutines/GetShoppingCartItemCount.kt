/*
 * Fetches a shop's cart item count on the IO dispatcher; the id goes out as text, so 42 is sent as
 * "42".
 */
package api.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponseHandler

suspend fun getShoppingCartItemCount(shopId: Int) = withContext(Dispatchers.IO) {
    ApiResponseHandler.handle(WebApiClient.webApiService.getShoppingCartItemCount(shopId.toString()))
}

/*
 * Fetches the cart quantity for one product variation on the IO dispatcher and passes the reply
 * through ApiResponseHandler.handle.
 */
package api.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponseHandler

suspend fun getShoppingCartProductQty(variationId: Int) = withContext(Dispatchers.IO) {
    ApiResponseHandler.handle(
        WebApiClient.webApiService.getShoppingCartProductQty(variationId = variationId)
    )
}

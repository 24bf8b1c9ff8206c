/*
 * Fetches a product's spec chart from the Fts service on the IO dispatcher, always sending the
 * platform as "AndroidApp" whatever the caller is.
 */
package api.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponseHandler

suspend fun getSpecChart(
    productId: Int,
    shopId: Int,
    locale: String,
) = withContext(Dispatchers.IO) {
    ApiResponseHandler.handle(
        FtsApiClient.ftsApiService.getSpecChart(
            productId = productId,
            shopId = shopId,
            platform = "AndroidApp",
            locale = locale,
        )
    )
}

/*
 * Fetches W2i product recommendations on the IO dispatcher and returns the service's reply as is,
 * without passing it through ApiResponseHandler.
 */
package api.coroutines

import com.torlanix.data.model.brilaza.W2iRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getBrilazaRecommendProductsW2i(
    shopId: Int,
    page: Int,
    accountId: String,
    locale: String,
    body: W2iRequestBody,
) = withContext(Dispatchers.IO) {
    // This needs FtsApiClient.ftsApiService to be assigned first.
    FtsApiClient.ftsApiService.getBrilazaRecommendProductsW2i(
        shopId = shopId,
        page = page,
        accountId = accountId,
        locale = locale,
        body = body,
    )
}

/*
 * Holds the arguments for one I2i recommendation request and sends them to ftsApiService, in
 * constructor order, each time fetch is called.
 */
package api.coroutines

import com.torlanix.data.model.brilaza.I2iRequestBody

class BrilazaI2iRecommendFetch(
    private val page: Int,
    private val pageSize: Int,
    private val userId: String,
    private val productId: String,
    private val requestBody: I2iRequestBody
) {
    /**
     * Unlike the ApiResult-wrapped fetchers, this returns the service response as is.
     */
    suspend fun fetch() = FtsApiClient.ftsApiService.getBrilazaRecommendProductsI2i(
        page,
        pageSize,
        userId,
        productId,
        requestBody
    )
}

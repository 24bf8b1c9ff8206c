/*
 * Holds the arguments for one P2i recommendation request and sends them to ftsApiService, in
 * constructor order, each time fetch is called.
 */
package api.coroutines

import com.torlanix.data.model.brilaza.P2iRequestBody

class P2iRecommendFetch(
    private val page: Int,
    private val pageSize: Int,
    private val userId: String,
    private val productId: String,
    private val requestBody: P2iRequestBody
) {
    /**
     * The service response is returned without being passed through ApiResult.from.
     */
    suspend fun fetch() = FtsApiClient.ftsApiService.getBrilazaRecommendProductsP2i(
        page,
        pageSize,
        userId,
        productId,
        requestBody
    )
}

/*
 * Queries webCdnService, not webApiService, for oversea store stock; ResponseHandler.handle wraps
 * the result.
 */
package api.coroutines

suspend fun overseaStoreStockContinuation(
    shopId: Int,
    salePageId: Long
) = apiresult.ResponseHandler.handle(
    PromotionApi.webCdnService.getOverseaStoreStock(shopId, salePageId)
)

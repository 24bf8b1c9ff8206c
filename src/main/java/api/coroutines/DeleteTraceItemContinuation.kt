/*
 * Suspends on webApiService.deleteTraceItem with the shop and item ids, returning its result
 * directly.
 */
package api.coroutines

suspend fun deleteTraceItemContinuation(
    shopId: Int,
    itemId: Int
) = PromotionApi.webApiService.deleteTraceItem(shopId, itemId)

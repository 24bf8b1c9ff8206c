/*
 * Suspends on PromotionApi.webApiService.getActivityDetail and returns its result without
 * ResponseHandler wrapping.
 */
package api.coroutines

suspend fun activityDetailContinuation(
    shopId: Int,
    salePageId: Int
) = PromotionApi.webApiService.getActivityDetail(shopId, salePageId)

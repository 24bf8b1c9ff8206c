/*
 * Fetches member info through webApiService.getMemberInfo and returns the result without
 * ResponseHandler wrapping.
 */
package api.coroutines

suspend fun fetchMemberInfoContinuation(
    shopId: Int
) = PromotionApi.webApiService.getMemberInfo(shopId)

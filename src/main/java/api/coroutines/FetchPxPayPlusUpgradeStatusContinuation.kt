/*
 * Calls webApiService.getPxPayPlusUpgradeStatus for a shop and hands its response to
 * ResponseHandler.handle.
 */
package api.coroutines

suspend fun fetchPxPayPlusUpgradeStatusContinuation(
    shopId: Int
) = apiresult.ResponseHandler.handle(
    PromotionApi.webApiService.getPxPayPlusUpgradeStatus(shopId)
)

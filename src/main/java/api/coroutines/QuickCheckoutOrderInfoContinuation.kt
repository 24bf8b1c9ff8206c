/*
 * Requests quick-checkout order info from webApiService and returns what ResponseHandler.handle
 * makes of the response.
 */
package api.coroutines

/**
 * All six arguments are passed positionally, so their order must match getQuickCheckoutOrderInfo.
 */
suspend fun quickCheckoutOrderInfoContinuation(
    shopId: Int,
    shopToken: String,
    orderId: String,
    token: String,
    cvsType: String,
    orderGetGiveawayType: Int
) = apiresult.ResponseHandler.handle(
    PromotionApi.webApiService.getQuickCheckoutOrderInfo(
        shopId,
        shopToken,
        orderId,
        token,
        cvsType,
        orderGetGiveawayType
    )
)

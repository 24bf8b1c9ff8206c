/*
 * Fetches a shop's introduction by id through webCdnService and returns the response unwrapped.
 */
package api.coroutines

class ShopIntroductionFetch(
    private val shopId: Int
) {
    suspend fun fetch() = PromotionApi.webCdnService.getShopIntroduction(shopId)
}

/*
 * Requests shop information by id and code, returned through ApiResult.from.
 */
package api.coroutines

import dm.ApiResult

class ShopInformationFetch(private val shopId: Int, private val shopCode: String) {
    suspend fun fetch() = ApiResult.from(PromotionApi.webApiService.getShopInformation(shopId, shopCode))
}

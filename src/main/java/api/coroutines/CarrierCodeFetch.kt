/*
 * Looks up a carrier code by carrier id and returns it through ApiResult.from.
 */
package api.coroutines

import dm.ApiResult

class CarrierCodeFetch(private val carrierId: Int) {
    suspend fun fetch() = ApiResult.from(PromotionApi.webApiService.getCarrierCode(carrierId))
}

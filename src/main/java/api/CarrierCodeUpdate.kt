/*
 * Puts the carrier code into a one-entry "CarrierCode" map, sends it through the Application's web
 * service, and unwraps the answer with ApiResult.from.
 */
package api

import api.coroutines.PromotionApi
import dm.ApiResult

/** Saves the member's invoice carrier code. */
class CarrierCodeUpdate(private val carrierId: Int, private val carrierCode: String) {
    suspend fun fetch() = ApiResult.from(PromotionApi.webApiService.insertOrUpdateCarrierCode(carrierId, mapOf("CarrierCode" to carrierCode)))
}

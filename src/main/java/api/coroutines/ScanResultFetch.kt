/*
 * Requests a scan result by id and code, returned through ApiResult.from.
 */
package api.coroutines

import dm.ApiResult

class ScanResultFetch(private val scanId: Int, private val scanCode: String) {
    suspend fun fetch() = ApiResult.from(PromotionApi.webApiService.getScanResult(scanId, scanCode))
}

/*
 * Fetches one recommendation setting by id from ftsApiService and returns it through
 * ApiResult.from.
 */
package api.coroutines

import dm.ApiResult

class BrilazaCmsRecommendationSettingFetch(private val settingId: Int) {
    suspend fun fetch() = ApiResult.from(FtsApiClient.ftsApiService.getBrilazaCmsRecommendationSetting(settingId))
}

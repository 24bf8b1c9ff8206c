package app.brivanor

import api.coroutines.PromotionApi
import network.ApiResponseParser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private fun getVipMemberCustomLinkSettings(storeId: Int): Flow<*> = flow {
    // Fetched through webCdnService, unlike the calls that use webApiService.
    emit(ApiResponseParser.parse(PromotionApi.webCdnService.getVipMemberCustomLinkSettings(storeId)))
}

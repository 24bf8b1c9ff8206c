package app.brivanor

import api.coroutines.PromotionApi
import network.ApiResponseParser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: the request runs on each collection and emits one parsed response.
 */
private fun getVipInfo(vipLevel: Int, forceRefresh: Boolean): Flow<*> =
    flow { emit(ApiResponseParser.parse(PromotionApi.webApiService.getVipInfo(vipLevel, forceRefresh))) }

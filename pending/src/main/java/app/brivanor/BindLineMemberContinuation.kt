/*
 * Wraps one bindLineMember web API call in a cold flow that emits its parsed response.
 */
package app.brivanor

import api.coroutines.PromotionApi
import network.ApiResponseParser
import kotlinx.coroutines.flow.flow

/**
 * The request fires only when the flow is collected, with platform and device type fixed.
 */
private fun bindLineMember(memberId: String, memberType: Int, lineId: String, accessToken: String, refreshToken: String, apiVersion: Int) = flow { emit(ApiResponseParser.parse(PromotionApi.webApiService.bindLineMember(memberId, memberType, lineId,
    platform = "AndroidApp", deviceType = "Mobile", accessToken, refreshToken, apiVersion))) }

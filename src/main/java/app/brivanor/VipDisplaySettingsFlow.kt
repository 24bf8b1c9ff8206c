/*
 * Builds a cold flow that, each time it is collected, requests the VIP member display settings for
 * memberId and emits the mapped response.
 */
package app.brivanor

import api.coroutines.PromotionApi
import com.torlanix.retrofit.ApiResponseParser as ResponseMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VipDisplaySettingsFlow(private val memberId: Int) {

    operator fun invoke(): Flow<Any?> {
        return flow {
            val api = PromotionApi.webApiService.getVIPMemberDisplaySettings(memberId)
            emit(ResponseMapper.map(api))
        }
    }
}

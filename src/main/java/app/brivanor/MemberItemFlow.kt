/*
 * Fetches the VIP member item using the given member id, timestamp, shop id and token, with the
 * final flag set to true, then emits the parsed result to the supplied collector.
 */
package app.brivanor

import api.coroutines.PromotionApi
import com.torlanix.retrofit.ApiResponseParser
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that fetches member item data.
 * Calls PromotionApi.webApiService.getVIPMemberItem() then parses with ApiResponseParser.
 */
class MemberItemFlow(
    private val memberId: Int,
    private val timestamp: Long,
    private val shopId: Int,
    private val token: String
) {
    suspend fun collectTo(collector: FlowCollector<Any?>) {
        val apiResponse = PromotionApi.webApiService.getVIPMemberItem(
            memberId, timestamp, shopId, token, true
        )
        // Collectors receive ApiResponseParser's output rather than the raw response.
        collector.emit(ApiResponseParser.parse(apiResponse))
    }
}

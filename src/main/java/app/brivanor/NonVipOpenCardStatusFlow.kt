/*
 * Fetches the non-VIP open-card present status for one shop id and member token through
 * PromotionApi. It parses the response with ApiResponseParser and emits that single result to the
 * collector. The class binds fixed shop id and token so the call can serve as a flow-builder
 * block.
 */
package app.brivanor

import api.coroutines.PromotionApi
import com.torlanix.retrofit.ApiResponseParser as ResponseParser
import kotlinx.coroutines.flow.FlowCollector

suspend fun nonVipOpenCardStatusFlow(
    memberShopId: Int,
    memberToken: String,
    flowCollector: FlowCollector<Any?>,
) {
    val response = PromotionApi.webApiService.getNonVIPOpenCardPresentStatus(memberShopId, memberToken)
    val result = ResponseParser.parse(response)
    flowCollector.emit(result)
}

/** The present status as a member-call source (step 1 of the member zone). */
class NonVipOpenCardStatusFlow(private val memberShopId: Int, private val memberToken: String) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = nonVipOpenCardStatusFlow(memberShopId, memberToken, collector)
}

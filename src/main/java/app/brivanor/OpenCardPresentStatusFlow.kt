/*
 * Requests the open-card present status for a shop id and member token through PromotionApi,
 * parses the reply with ApiResponseParser and emits the single parsed value. The class fixes both
 * arguments so the call can be passed as a flow-builder block.
 */
package app.brivanor

import api.coroutines.PromotionApi
import com.torlanix.retrofit.ApiResponseParser as ResponseParser
import kotlinx.coroutines.flow.FlowCollector

suspend fun openCardPresentStatusFlow(
    memberShopId: Int,
    memberToken: String,
    flowCollector: FlowCollector<Any?>,
) {
    val response = PromotionApi.webApiService.getOpenCardPresentStatus(memberShopId, memberToken)
    val result = ResponseParser.parse(response)
    flowCollector.emit(result)
}

/** The present status as a member-call source (step 1 of the member zone). */
class OpenCardPresentStatusFlow(private val memberShopId: Int, private val memberToken: String) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = openCardPresentStatusFlow(memberShopId, memberToken, collector)
}

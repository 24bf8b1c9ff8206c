package app.brivanor

import api.coroutines.PromotionApi
import app.network.ResponseParser
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the parsed response once; failures propagate to the collector's caller.
 */
suspend fun openCardPresentStatusFlow(
    memberShopId: Int,
    memberToken: String,
    flowCollector: FlowCollector<Any>,
) {
    val response = PromotionApi.webApiService.getOpenCardPresentStatus(memberShopId, memberToken)
    val result = ResponseParser.parse(response)
    flowCollector.emit(result)
}

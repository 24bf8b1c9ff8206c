package app.brivanor

import api.coroutines.PromotionApi
import app.network.ResponseParser
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the parsed response once; any API or parse failure propagates to the collector's caller.
 */
suspend fun nonVipOpenCardStatusFlow(
    memberShopId: Int,
    memberToken: String,
    flowCollector: FlowCollector<Any>,
) {
    val response = PromotionApi.webApiService.getNonVIPOpenCardPresentStatus(memberShopId, memberToken)
    val result = ResponseParser.parse(response)
    flowCollector.emit(result)
}

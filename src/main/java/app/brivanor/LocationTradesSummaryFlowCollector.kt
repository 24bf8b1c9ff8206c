/*
 * A flow body that fetches the member's location trades summary, parses it and emits that single
 * value. An exception from the call or the parse propagates out of invoke instead of emitting.
 */
package app.brivanor

import api.coroutines.PromotionApi
import com.torlanix.retrofit.ApiResponseParser
import kotlinx.coroutines.flow.FlowCollector

internal class LocationTradesSummaryFlowCollector(
    private val memberId: Int
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(flowCollector: FlowCollector<Any?>) {
        val response = PromotionApi.webApiService.getMemberLocationTradesSummary(memberId)

        val locationTradesSummary =
                ApiResponseParser.parse(response)

            flowCollector.emit(locationTradesSummary)
    }
}

/*
 * Fetches the line-binding status for a member at a given timestamp, parses the response and emits
 * the parsed result once into the given flow collector.
 */
package app.brivanor

import api.coroutines.PromotionApi
import com.torlanix.retrofit.ApiResponseParser
import kotlinx.coroutines.flow.FlowCollector

internal class LineBindingFlowCollector(
    private val memberId: Int,
    private val timestamp: Long
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Any?>) {

        val response = PromotionApi.webApiService.getIsLineBinding(memberId, timestamp)

        val lineBinding =
                ApiResponseParser.parse(response)

        flowCollector.emit(lineBinding)
    }
}

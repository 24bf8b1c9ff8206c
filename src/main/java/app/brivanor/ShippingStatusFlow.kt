/*
 * Suspending flow body that requests the member's shipping status from the web API service and
 * emits the response after ShippingStatusMapper, an alias of ApiResponseParser, maps it.
 */
package app.brivanor

import api.coroutines.PromotionApi
import kotlinx.coroutines.flow.FlowCollector
import com.torlanix.retrofit.ApiResponseParser as ShippingStatusMapper

/**
 * Emits the shipping status of the given member.
 */
internal class ShippingStatusFlow(
    private val memberId: Int,
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val dto = PromotionApi.webApiService.getShippingStatusForUser(memberId)
        collector.emit(ShippingStatusMapper.map(dto))
    }
}

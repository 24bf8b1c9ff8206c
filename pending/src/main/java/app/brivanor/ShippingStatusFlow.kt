package app.brivanor

import api.coroutines.PromotionApi
import kotlinx.coroutines.flow.FlowCollector
import network.ShippingStatusMapper

/**
 * Emits the shipping status of the given member.
 */
internal class ShippingStatusFlow(
    private val memberId: Int,
) {
    suspend fun run(collector: FlowCollector<ShippingStatusUiModel>) {
        // Runs on the caller's dispatcher; the DTO is mapped before emitting.
        val dto = PromotionApi.webApiService.getShippingStatusForUser(memberId)
        collector.emit(ShippingStatusMapper.map(dto))
    }
}

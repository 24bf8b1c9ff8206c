package app.brivanor

import api.coroutines.PromotionApi
import kotlinx.coroutines.flow.FlowCollector
import network.parse

class CrmMemberTierFlow2(
    private val shopId: Int,
) {
    /**
     * Emits one parsed tier result; failures propagate without emitting.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val data = PromotionApi.webApiService.getCrmMemberTier(shopId).parse()
        collector.emit(data)
    }
}

package app.brivanor

import api.coroutines.PromotionApi
import kotlinx.coroutines.flow.FlowCollector
import network.parse

class CrmShopMemberCardInfoFlow(
    private val shopId: Int,
) {
    /**
     * Emits one parsed card-info result; request or parse failures propagate without emitting.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val data = PromotionApi.webApiService.getCrmShopMemberCardInfo(shopId).parse()
        collector.emit(data)
    }

}

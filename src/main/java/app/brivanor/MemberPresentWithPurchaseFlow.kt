/*
 * Flow body that fetches the purchase present for one promotion ID through the promotion API and
 * emits the mapped response.
 */
package app.brivanor

import api.coroutines.PromotionApi as ApiClient
import kotlinx.coroutines.flow.FlowCollector
import com.torlanix.retrofit.ApiResponseParser as ResponseMapper

class MemberPresentWithPurchaseFlow(private val promotionId: Int) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.memberPresentWithPurchaseFlow(promotionId)
}

private suspend fun FlowCollector<Any?>.memberPresentWithPurchaseFlow(promotionId: Int) {
    // This runs again on each collection, and any exception from the call or mapping escapes to
    // the collector.
    emit(ResponseMapper.map(ApiClient.webApiService.getMemberPresentWithPurchase(promotionId)))
}

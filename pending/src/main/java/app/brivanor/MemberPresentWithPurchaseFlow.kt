package app.brivanor

import api.ApiClient
import kotlinx.coroutines.flow.FlowCollector
import network.ResponseMapper

/**
 * Emits one mapped response for the promotion; a failing request throws to the collector instead
 * of emitting.
 */
private suspend fun <T> FlowCollector<T>.memberPresentWithPurchaseFlow(promotionId: Int) {
    emit(ResponseMapper.map(ApiClient.webApiService.getMemberPresentWithPurchase(promotionId)))
}

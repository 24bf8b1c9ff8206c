/*
 * Works as a flow builder block: it asks the promotion API whether line-binding registration is
 * enabled for this member on "Android" and emits the extracted body once.
 */
package app.brivanor

import api.coroutines.PromotionApi
import kotlinx.coroutines.flow.FlowCollector
import com.torlanix.retrofit.ApiResponseParser

class LineBindingEnableFetcher(private val memberId: Int) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = fetch(collector)

    suspend fun fetch(collector: FlowCollector<Any?>) {
        collector.emit(
            ApiResponseParser.extractBody(
                PromotionApi.webApiService.getIsEnableRegisterLineBinding(memberId, "Android")
            )
        )
    }
}

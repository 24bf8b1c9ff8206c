/*
 * Flow body that builds a request from the configured shop id and the given card ids, fetches the
 * card details, and emits the raw response once.
 */
package app.brivanor

import api.coroutines.PromotionApi
import app.shopconfig.AppConfig
import com.torlanix.data.model.brivanor.MemberCardsDetailRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class MemberCardsDetailFlow(private val cardIds: List<String>) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val body = MemberCardsDetailRequestBody(AppConfig.getShopId(), cardIds)
        // The fetch runs on the IO dispatcher, and emit happens after returning to the collector's
        // context.
        val apiResponse = withContext(Dispatchers.IO) {
            PromotionApi.fetchMemberCardsDetail(body)
        }
        collector.emit(apiResponse)
    }
}

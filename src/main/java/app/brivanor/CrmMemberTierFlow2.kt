/*
 * Flow builder block that fetches the member tier for one shop, parses it, and emits it once; any
 * request or parse error propagates.
 */
package app.brivanor

import api.coroutines.PromotionApi
import kotlinx.coroutines.flow.FlowCollector
import com.torlanix.retrofit.parse

class CrmMemberTierFlow2(
    private val shopId: Int,
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val data = PromotionApi.webApiService.getCrmMemberTier(shopId).parse()
        collector.emit(data)
    }
}

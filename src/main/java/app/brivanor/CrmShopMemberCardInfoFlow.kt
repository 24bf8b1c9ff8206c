/*
 * Flow builder block that fetches the shop's member card info, parses it, and emits that single
 * value; a failing request or parse propagates.
 */
package app.brivanor

import api.coroutines.PromotionApi
import kotlinx.coroutines.flow.FlowCollector
import com.torlanix.retrofit.parse

class CrmShopMemberCardInfoFlow(
    private val shopId: Int,
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val data = PromotionApi.webApiService.getCrmShopMemberCardInfo(shopId).parse()
        collector.emit(data)
    }

}

/*
 * Acts as a flow builder block: it fetches the birthday present status for one shop and date,
 * parses it, and emits that single value; request or parse errors propagate.
 */
package app.brivanor

import api.coroutines.PromotionApi
import kotlinx.coroutines.flow.FlowCollector
import com.torlanix.retrofit.parse

class BirthdayPresentStatusFlow(
    private val shopId: Int,
    private val birthdayDate: String,
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val data = PromotionApi.webApiService.getBirthdayPresentStatus(shopId, birthdayDate).parse()
        collector.emit(data)
    }
}

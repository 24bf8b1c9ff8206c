/*
 * Flow-builder block that makes no request and emits exactly one PromotionDiscount made with its
 * no-argument constructor.
 */
package app.brivanor

import com.torlanix.data.model.promotion.discount.PromotionDiscount
import kotlinx.coroutines.flow.FlowCollector

class PromotionListFlow(private val flags: Int) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(flowCollector: FlowCollector<Any?>) {
        val promotionDiscountData = PromotionDiscount()
        flowCollector.emit(promotionDiscountData)
    }
}

package app.brivanor

import com.torlanix.data.model.promotion.discount.PromotionDiscount
import kotlinx.coroutines.flow.FlowCollector

class PromotionListFlow {
    /**
     * Emits one empty PromotionDiscount and makes no network call.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<Any>) {
        val promotionDiscountData = PromotionDiscount()
        flowCollector.emit(promotionDiscountData)
    }
}

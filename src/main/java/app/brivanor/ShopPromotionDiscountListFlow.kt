/*
 * Fetches a page of shop promotion discounts from PromotionApi and emits the result into a flow
 * collector. The class keeps the query parameters so that it can serve as a collector block that
 * makes this single call.
 */
package app.brivanor

import api.coroutines.PromotionApi
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.emitShopPromotionDiscountList(
    memberId: Int,
    shopId: Int,
    promotionType: String,
    expiresWithinDays: Int,
    pageIndex: Int,
    belongingCategory: String?,
    shopCategory: String?,
    pageSize: Int?,
) {
    val it = PromotionApi.getShopPromotionDiscountList(
        memberId,
        shopId,
        promotionType,
        expiresWithinDays,
        pageIndex,
        belongingCategory,
        shopCategory,
        pageSize,
        null
    )
    // The response is emitted once, after the call returns. An exception from the call propagates
    // to the flow and nothing is emitted.
    emit(it)
}

/** The CRM promotions as a member-call source (step 2 of the member zone). */
class ShopPromotionDiscountListFlow(
    private val memberId: Int, private val shopId: Int, private val promotionType: String, private val expiresWithinDays: Int,
    private val pageIndex: Int, private val belongingCategory: String?, private val shopCategory: String?, private val memberCardId: Long,
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * This source always passes null for the page size.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitShopPromotionDiscountList(
        memberId, shopId, promotionType, expiresWithinDays, pageIndex, belongingCategory, shopCategory, null)
}

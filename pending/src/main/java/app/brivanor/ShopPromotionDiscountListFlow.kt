package app.brivanor

import api.coroutines.PromotionApi
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches one page of promotion discounts and emits the raw result; the final argument is always
 * null.
 */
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
    emit(it)
}

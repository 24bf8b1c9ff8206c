package com.torlanix.data.model.promotion.v2

import java.math.BigDecimal

/**
 * For app.router.PromotionDescriptionFormatter: a promotion's kind ([typeDef],
 * e.g. "CartMeetFixAmount"), its reward kind ([discountTypeDef], e.g. "Discount") and its tiers.
 */
class PromotionV2Data(
    val typeDef: String = "",
    val discountTypeDef: String = "",
    val conditionList: List<Condition> = emptyList(),
) {
    /** One tier: from [totalQty] items or [totalPrice], [discountPrice] off or [discountRate] of the price. */
    class Condition(
        val totalQty: Int = 0,
        val totalPrice: BigDecimal = BigDecimal.ZERO,
        val discountPrice: BigDecimal = BigDecimal.ZERO,
        val discountRate: BigDecimal = BigDecimal.ONE,
    )
}

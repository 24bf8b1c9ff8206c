package com.torlanix.module.shoppingcart.ui.checksalepage.listener

import app.promotion.ui.PromotionWrapper

/** What a cart promotion row asks for: its promotion (a tap on the row). */
interface ChecksalePageListener {
    fun onActivityManyClicked(wrapper: PromotionWrapper)

    /** A promotion row was tapped (MultiActionClickListener's promotion branch): its id, type name and whether the cart meets it. */
    fun onPromotionClick(promotionId: Int, promotionType: String, isPromotionMatchCondition: Boolean)
}

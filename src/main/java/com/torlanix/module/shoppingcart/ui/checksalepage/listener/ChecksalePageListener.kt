package com.torlanix.module.shoppingcart.ui.checksalepage.listener

import app.promotion.ui.PromotionWrapper

/** What a cart promotion row asks for: its promotion (a tap on the row). */
interface ChecksalePageListener {
    fun onActivityManyClicked(wrapper: PromotionWrapper)
}

package com.torlanix.module.shoppingcart.ui.checksalepage

import com.torlanix.data.model.shoppingcart.v4.TelreMex

/** The cart page's row callbacks. */
interface CheckSalePageListener {
    /** A gift-coupon row: its remove button, a tap on the row, its info (unmapped row). */
    interface OnItemClickListener {
        fun onItemClick(item: TelreMex)

        fun onCouponClick(item: TelreMex)

        fun onInfoClick(item: TelreMex)
    }
}

package com.torlanix.module.shoppingcart.ui.checksalepage.listener

import com.torlanix.data.model.shoppingcart.v4.TelreMex

/** What a sale-page row of the cart asks for: a new quantity or its removal. */
interface CheckSalePageListener {
    fun onQtyChange(line: TelreMex, qty: Int)

    fun onDelete(line: TelreMex)
}

package com.torlanix.module.shoppingcart.ui.checksalepage.listener

import listitem.SalePageItem

/** What a sale-page row of the cart asks for: a new quantity of its line, or its removal. */
interface CheckSalePageListener {
    fun onQtyChange(item: SalePageItem, qty: Int)

    fun onDelete(item: SalePageItem)
}

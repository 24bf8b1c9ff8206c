package com.torlanix.data.model.shoppingcart.v4

/** A regular order's chosen delivery period for a sale page. */
data class SelectedDeliveryPeriod(val salePageId: Int, val periodValue: Int, val periodTypeDef: String?)

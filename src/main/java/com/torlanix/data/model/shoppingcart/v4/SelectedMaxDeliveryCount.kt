package com.torlanix.data.model.shoppingcart.v4

/** A regular order's chosen number of deliveries for a sale page. */
data class SelectedMaxDeliveryCount(val maxDeliverCount: Int, val salePageId: Int)

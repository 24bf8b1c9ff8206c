package com.torlanix.data.model.shopapp

/** Whether the shop's app is open for use. */
class ShopStatus {
    var IsEnable: Boolean = false
}

/*
 * Holds one payment method as read and written by Moshi, with each property bound to the JSON key
 * of the same name, plus a pay-type payload and a list of connections.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.NoPayTypeData
import app.wallet.ui.PayTypeData
import com.squareup.moshi.Json

/**
 * Every property has a default, so PaymentMethod() builds an empty method.
 */
data class PaymentMethod(
    @Json(name = "uuid")
    val uuid: String = "",
    @Json(name = "payType")
    val payType: String = "",
    @Json(name = "payTypeData")
    val payTypeData: PayTypeData = NoPayTypeData.instance,
    @Json(name = "isDefault")
    val isDefault: Boolean = false,
    @Json(name = "isExpired")
    val isExpired: Boolean = false,
    @Json(name = "bundledUtcDateTime")
    val bundledUtcDateTime: String = "",
    @Json(name = "connections")
    val connections: List<PaymentConnection> = listOf(),
    /** A stored-value card's balance (the stub server's per-run balance). */
    @Json(name = "balance")
    val balance: Int = 0
)

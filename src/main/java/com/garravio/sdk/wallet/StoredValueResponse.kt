/*
 * Moshi-mapped API response describing a stored-value payment: its payment URL, status, trade and
 * wallet transaction IDs, amount, currency, target and payFrom source. Every constructor parameter
 * has a default, which is null for the strings and 0 for amount.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.ApiResponse
import com.squareup.moshi.Json

data class StoredValueResponse(
    @field:Json(name = "paymentUrl")
    val paymentUrl: String? = null,
    @field:Json(name = "status")
    val status: String? = null,
    @field:Json(name = "tradeId")
    val tradeId: String? = null,
    @field:Json(name = "walletTransactionId")
    val walletTransactionId: String? = null,
    @field:Json(name = "amount")
    val amount: Int = 0,
    @field:Json(name = "currency")
    val currency: String? = null,
    @field:Json(name = "target")
    val target: String? = null,
    @field:Json(name = "payFrom")
    val payFrom: String? = null,
) : ApiResponse()

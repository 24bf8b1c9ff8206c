/*
 * Moshi-mapped result of a payment request, extending ApiResponse. It carries trade and wallet
 * transaction ids, amount and currency, pay type details, and URLs for the next step.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.ApiResponse
import app.wallet.ui.PayTypeData
import com.squareup.moshi.Json

/**
 * Only paymentUrl, payTypeData and finishedAt are nullable; redirectUrl is declared non-null.
 */
data class PayResponse(
    @Json(name = "paymentUrl")
    val paymentUrl: String?,
    @Json(name = "status")
    val status: String,
    @Json(name = "tradeId")
    val tradeId: String,
    @Json(name = "amount")
    val amount: Int,
    @Json(name = "currency")
    val currency: String,
    @Json(name = "paymentMethodUuid")
    val paymentMethodUuid: String,
    @Json(name = "walletTransactionId")
    val walletTransactionId: String,
    @Json(name = "payType")
    val payType: String,
    @Json(name = "payTypeData")
    val payTypeData: PayTypeData?,
    @Json(name = "finishedAt")
    val finishedAt: String?,
    @Json(name = "redirectUrl")
    val redirectUrl: String
) : ApiResponse()

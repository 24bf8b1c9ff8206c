/*
 * Moshi-mapped transaction record and ApiResponse subtype. It shares PayResponse's trade, amount
 * and pay type fields but adds a channel and optional transaction type data, and it has no payment
 * or redirect URLs.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.ApiResponse
import app.wallet.ui.PayTypeData
import app.wallet.ui.WalletMarker
import com.squareup.moshi.Json

/**
 * payTypeData, finishedAt and transactionTypeData are the only nullable fields.
 */
data class TransactionResponse(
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
    @Json(name = "channel")
    val channel: String,
    @Json(name = "transactionTypeData")
    val transactionTypeData: WalletMarker?
) : ApiResponse()

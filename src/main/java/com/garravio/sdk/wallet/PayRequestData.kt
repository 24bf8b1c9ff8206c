package com.garravio.sdk.wallet

import com.squareup.moshi.Json

data class PayRequestData(
    @Json(name = "grant") val grant: PaymentGrant,
    @Json(name = "tradeId") val tradeId: String,
    @Json(name = "paymentMethodUuid") val paymentMethodUuid: String,
    @Json(name = "amount") val amount: Int,
    @Json(name = "currency") val currency: String,
    @Json(name = "instalment") val instalment: Int?,
)

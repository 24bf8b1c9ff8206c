/*
 * Moshi JSON model that holds a payType string and its card payment data.
 */
package com.garravio.sdk.wallet

import com.squareup.moshi.Json

data class PaymentData(
    @field:Json(name = "payType")
    val payType: String,
    @field:Json(name = "card")
    val card: CreditCardPaymentData
)

/*
 * Moshi-mapped pair of a type string and a payment-method UUID string.
 */
package com.garravio.sdk.wallet

import com.squareup.moshi.Json

data class WebCreditCardPageInfo(
    @Json(
        name = "type")
    val type: String,
    @Json(
        name = "paymentMethodUuid")
    val paymentMethodUuid: String
)

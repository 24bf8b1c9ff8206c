/*
 * API response describing one payment, mapped by Moshi from the named JSON keys. When omitted, the
 * amount defaults to zero, the other text fields to empty strings and both links to null.
 */
package com.garravio.sdk.wallet

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import app.wallet.ui.ApiResponse

@StabilityInferred(parameters = 1)
data class PendingPayment(
    @Json(name = "amount") val amount: Int = 0,
    @Json(name = "currency") val currency: String = "",
    @Json(name = "expiredAt") val expiredAt: String = "",
    @Json(name = "status") val status: String = "",
    @Json(name = "tradeId") val tradeId: String = "",
    @Json(name = "appLink") val appLink: String? = null,
    @Json(name = "redirectUrl") val redirectUrl: String? = null
) : ApiResponse()

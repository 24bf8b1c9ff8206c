/*
 * Holds the card payment provider name, mapped by Moshi from the JSON key provider.
 */
package com.garravio.sdk.wallet

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json

@StabilityInferred(parameters = 1)
data class CreditCardPaymentData(
    @Json(name = "provider") val provider: String
)

/*
 * Moshi model with one required channel string, read and written as the JSON field "channel".
 */
package com.garravio.sdk.wallet

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json

@StabilityInferred(parameters = 1)
internal data class VerificationRequest (
    @Json(name = "channel")
    val channel: String
)

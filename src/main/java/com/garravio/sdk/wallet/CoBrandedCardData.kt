/*
 * Moshi model with an optional name read from "name", defaulting to null.
 */
package com.garravio.sdk.wallet

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json

@StabilityInferred(parameters = 1)
internal data class CoBrandedCardData (
    @Json(name = "name")
    val name: String? = null
)

/*
 * Three theme colors as hex strings, mapped from the same-named JSON keys, each with a default for
 * when the constructor omits it.
 */
package com.garravio.sdk.wallet

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json

@StabilityInferred(parameters = 1)
data class WalletColor(
    @Json(name = "primaryColor") val primaryColor: String = "#333333",
    @Json(name = "minorColor") val minorColor: String = "#ffffff",
    @Json(name = "highlightColor") val highlightColor: String = "#ff5353",
) {
}

/*
 * Holds appUrl, mapped from the JSON key app and empty by default.
 */
package com.garravio.sdk.wallet

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json

@StabilityInferred(parameters = 1)
data class WalletIcon(
    @Json(name = "app") val appUrl: String = "",
) {
}

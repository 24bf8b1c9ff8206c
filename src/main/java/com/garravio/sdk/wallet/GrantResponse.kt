/*
 * API response carrying an optional grant, which is null when not given or absent.
 */
package com.garravio.sdk.wallet

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import app.wallet.ui.ApiResponse

@StabilityInferred(parameters = 1)
data class GrantResponse(
    @Json(name = "grant") val grant: Grant? = null,
) : ApiResponse()

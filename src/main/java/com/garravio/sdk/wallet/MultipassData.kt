/*
 * Moshi response model, an ApiResponse, carrying a mutable access token and user read from
 * "accessToken" and "user".
 */
package com.garravio.sdk.wallet

import androidx.compose.runtime.internal.StabilityInferred
import app.wallet.ui.ApiResponse
import com.squareup.moshi.Json

@StabilityInferred(parameters = 0)
internal data class MultipassData(
    @Json(name = "accessToken")
    var accessToken: String,

    @Json(name = "user")
    var user: PasscodeEnterViewModel
) : ApiResponse()

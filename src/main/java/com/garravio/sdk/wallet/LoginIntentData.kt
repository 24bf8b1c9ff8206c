package com.garravio.sdk.wallet

import com.squareup.moshi.Json
import app.wallet.ui.ApiResponse

/**
 * Login intent details.
 */
internal data class LoginIntentData(
    @Json(name = "loginIntentId") val loginIntentId: String? = null,
    @Json(name = "multipassToken") val multipassToken: String? = null,
    @Json(name = "displayCellphone") val displayCellphone: String? = null,
) : ApiResponse()

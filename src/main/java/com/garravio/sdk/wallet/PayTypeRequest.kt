/*
 * Moshi-mapped request body carrying one required payType string.
 */
package com.garravio.sdk.wallet

import com.squareup.moshi.Json

data class PayTypeRequest(
    @field:Json(name = "payType")
    val payType: String,
)

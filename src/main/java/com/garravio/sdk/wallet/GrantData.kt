/*
 * Moshi-mapped grant whose code and expiredAt strings both default to null.
 */
package com.garravio.sdk.wallet

import com.squareup.moshi.Json

data class GrantData(
    @Json(
        name = "code")
    val code: String? = null, 
    @Json(
        name = "expiredAt")
    val expiredAt: String? = null
)

/*
 * Moshi-mapped body holding one required grant string under JSON key code.
 */
package com.garravio.sdk.wallet

import com.squareup.moshi.Json

data class GrantCode(
    @Json(
        name = "code")
    val code: String
)

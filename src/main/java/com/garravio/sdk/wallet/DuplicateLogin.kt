/*
 * Moshi-mapped holder for an optional multipassToken, defaulting to null.
 */
package com.garravio.sdk.wallet

import com.squareup.moshi.Json

data class DuplicateLogin(
    @field:Json(name = "multipassToken")
    val multipassToken: String? = null,
)

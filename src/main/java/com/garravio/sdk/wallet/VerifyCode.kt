/*
 * Moshi maps the JSON "code" field onto this single-property data class.
 */
package com.garravio.sdk.wallet

import com.squareup.moshi.Json

data class VerifyCode(

    @Json(name = "code") val code: String = "",
)

/*
 * Moshi model for a profile. The cellphone defaults to empty and carrierCode to null.
 */
package com.garravio.sdk.wallet

import com.squareup.moshi.Json

data class Profile(
    @Json(name = "cellphone") val cellphone: String = "",
    @Json(name = "carrierCode") val carrierCode: String? = null,
)

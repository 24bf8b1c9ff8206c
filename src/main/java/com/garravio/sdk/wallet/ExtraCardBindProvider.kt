/*
 * Moshi model for a card-binding provider: button display name, provider and pay type, each under
 * the same-named JSON key.
 */
package com.garravio.sdk.wallet

import com.squareup.moshi.Json

internal data class ExtraCardBindProvider(
    @Json(name = "buttonDisplayedName") var buttonDisplayedName: String,
    @Json(name = "provider") var provider: String,
    @Json(name = "payType") var payType: String,
)

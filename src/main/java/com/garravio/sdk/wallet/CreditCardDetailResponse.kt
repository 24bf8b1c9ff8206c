/*
 * Moshi-mapped response pairing a payType string with a CartItem under "details".
 */
package com.garravio.sdk.wallet

import app.wallet.ui.ApiResponse
import com.squareup.moshi.Json

data class CreditCardDetailResponse(

    @Json(name = "payType")
    var payType: String,

    @Json(name = "details")
    var details: CartItem

) : ApiResponse()

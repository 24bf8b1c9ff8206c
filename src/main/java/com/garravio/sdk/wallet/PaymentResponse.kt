package com.garravio.sdk.wallet

import com.squareup.moshi.Json
import app.wallet.ui.ApiResponse

/**
 * 付款回應資料類別。
 * @param redirectUrl 重導網址。
 */
data class PaymentResponse(
    @field:Json(name = "redirectUrl")
    var redirectUrl: String = "",
) : ApiResponse()

/*
 * UI event carrying an optional pay type read from JSON "payType".
 */
package com.garravio.sdk.wallet

import app.wallet.ui.UiEventMarker
import com.squareup.moshi.Json

data class PaymentRecommendation(@Json(name = "payType") val payType: String? = null):UiEventMarker

/*
 * API response mapped by Moshi that pairs an optional transaction type with a required data
 * payload.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.ApiResponse
import app.wallet.ui.TransactionType
import app.wallet.ui.UiEventMarker
import com.squareup.moshi.Json

data class RecommendationsData(
    @field:Json(name = "transactionType")
    val transactionType: TransactionType?,
    @field:Json(name = "data")
    val data: UiEventMarker,
) : ApiResponse()

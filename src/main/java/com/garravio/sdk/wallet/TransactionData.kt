/*
 * Transaction code and expiry in seconds, both nullable and null by default, typed as an
 * ApiResponse.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.ApiResponse
import com.squareup.moshi.Json

data class TransactionData(
  @Json(name = "transactionCode")
  val transactionCode: String? = null,
  @Json(name = "expiredSeconds")
  val expiredSeconds: Int? = null
) : ApiResponse()

/*
 * Moshi-mapped pair of a verification code and its channel, both required.
 */
package com.garravio.sdk.wallet

import com.squareup.moshi.Json

data class VerificationVerify(
  @Json(name = "code")
  val code: String,
  @Json(name = "channel")
  val channel: String,
)

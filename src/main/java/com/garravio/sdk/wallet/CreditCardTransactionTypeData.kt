/*
 * Card details mapped with Moshi, each property to the JSON key of the same name. Every field
 * defaults to an empty string, so a value built without some field carries "" there rather than
 * null.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.WalletMarker
import com.squareup.moshi.Json

data class CreditCardTransactionTypeData(
  @Json(name = "cardBrand")
  val cardBrand: String = "",
  @Json(name = "cardCode")
  val cardCode: String = "",
  @Json(name = "firstSix")
  val firstSix: String = "",
  @Json(name = "lastFour")
  val lastFour: String = "",
  @Json(name = "issuer")
  val issuer: String = "",
  @Json(name = "provider")
  val provider: String = "",
) : WalletMarker

/*
 * Holds a WalletClient built from the domain, publish key and locale, and submits a verification
 * code with optional card details through requestWithAccessTokenBody.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.requestWithAccessTokenBody

class WalletRepo(val domain: String, publishKey: String, locale: String) {
  val client = WalletClient(domain, publishKey, locale)

  suspend fun submitVerification(username: String, verificationCode: String, cardholder: String? = null, expiry_date: String? = null, csv: String? = null): VerificationResult =
    requestWithAccessTokenBody(SubmitVerificationLambda(this, username, verificationCode, cardholder, expiry_date, csv))
}

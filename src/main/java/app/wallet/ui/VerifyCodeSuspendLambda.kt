/*
 * Sends the username and verification code as a VerificationRequest2 through the client's API to
 * the given domain.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.VerificationRequest2

internal suspend fun WalletServiceGateway.verifyVerificationCode(apiDomain: String, publishableKey: String, username: String, verificationCode: String): VerificationResult = client.api().request(apiDomain, publishableKey, VerificationRequest2(username, verificationCode))

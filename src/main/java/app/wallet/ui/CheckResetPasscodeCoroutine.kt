/*
 * Sends NewPasscodeData with the retail ID, false and a ResetPasscodeGrant of the token through
 * the client's API.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.NewPasscodeData
import com.garravio.sdk.wallet.ResetPasscodeGrant

internal suspend fun WalletServiceGateway.checkResetPasscode(apiDomain: String, publishableKey: String, retailId: String, token: String): VerificationResult =
  client.api().request(apiDomain, publishableKey, NewPasscodeData(retailId, false, ResetPasscodeGrant(token)))

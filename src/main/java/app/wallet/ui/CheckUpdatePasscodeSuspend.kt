/*
 * Sends a passcode change through the client's credit-card API, with the user id and auth token in
 * the body and the flag false.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.PasscodeGrant
import com.garravio.sdk.wallet.NewPasscodeData

internal suspend fun WalletServiceGateway.checkUpdatePasscode(
    currentPasscode: String,
    newPasscode: String,
    userId: String,
    authToken: String
): retrofit2.Response<Unit> {
    return client.creditCardApi().updatePasscode(
        currentPasscode, newPasscode,
        NewPasscodeData(userId, false, PasscodeGrant(authToken))
    )
}

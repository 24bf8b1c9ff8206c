package app.wallet.ui

import com.garravio.sdk.wallet.GrantCode
import com.garravio.sdk.wallet.NewPasscodeData

internal suspend fun WalletRepo.checkUpdatePasscode(
    currentPasscode: String,
    newPasscode: String,
    userId: String,
    authToken: String
): ApiResponse<BasicResult> {
    // authToken is wrapped as the GrantCode, and the false flag is sent as is.
    return client.creditCardApi().updatePasscode(
        currentPasscode, newPasscode,
        NewPasscodeData(userId, false, GrantCode(authToken))
    )
}

package app.wallet.ui

import com.garravio.sdk.wallet.ConfirmPasscode
import com.garravio.sdk.wallet.NewPasscodeData

/**
 * Updates the passcode.
 *
 * @param repo Wallet repository.
 * @param accessToken Access token of the session.
 * @param userId Id of the user.
 * @param newPasscode New passcode.
 * @param confirmPasscode Value used to confirm the change.
 * @return Passcode update response.
 */
suspend fun updatePasscodeCoroutine(
    repo: WalletRepo,
    accessToken: String,
    userId: String,
    newPasscode: String,
    confirmPasscode: String,
) =
    repo.client.service().updatePasscode(
        accessToken,
        userId,
        NewPasscodeData(
            new_passcode = newPasscode,
            confirm = true,
            confirm_data = ConfirmPasscode(confirmPasscode),
        ),
    )

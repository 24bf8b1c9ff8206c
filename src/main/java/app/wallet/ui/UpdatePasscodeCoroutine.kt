package app.wallet.ui

import com.garravio.sdk.wallet.PasscodeGrant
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
    repo: WalletServiceGateway,
    accessToken: String,
    userId: String,
    newPasscode: String,
    confirmPasscode: String,
) =
    repo.client.api().updatePasscode(
        accessToken,
        userId,
        NewPasscodeData(
            newPasscode = newPasscode,
            isConfirmation = true,
            grant = PasscodeGrant(confirmPasscode),
        ),
    )

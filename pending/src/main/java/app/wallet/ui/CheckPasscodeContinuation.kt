package app.wallet.ui

import com.garravio.sdk.wallet.PasscodeData

/** Checks the passcode through the wallet API of [repo]. */
internal suspend fun checkPasscode(
    repo: WalletServiceGateway,
    accessToken: String,
    userId: String,
    passcode: String
): Result<OK> = repo.client.api().checkPasscode(
    accessToken = accessToken,
    userId = userId,
    body = PasscodeData(passcode, false)
)

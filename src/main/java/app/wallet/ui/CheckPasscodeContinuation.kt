package app.wallet.ui

import com.garravio.sdk.wallet.PasscodeData

/** Checks the passcode through the wallet API of [repo]. */
internal suspend fun checkPasscode(
    repo: WalletServiceGateway,
    accessToken: String,
    userId: String,
    passcode: String
): retrofit2.Response<Unit> = repo.client.api().checkPasscode(
    accessToken = accessToken,
    userId = userId,
    body = PasscodeData(passcode, false)
)

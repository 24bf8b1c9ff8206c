package app.wallet.ui

import com.garravio.sdk.wallet.VerifyCode

/**
 * Verifies the current login.
 *
 * @param repo Wallet repository.
 * @param email Value sent inside the verification body.
 * @param passcode Value passed ahead of the verification body.
 * @return Wallet verification response.
 */
internal suspend fun verifyLoginCoroutine(
    repo: WalletServiceGateway,
    email: String,
    passcode: String,
) =
    repo.client.service().verify(passcode, VerifyCode(email))

package app.wallet.ui

import com.garravio.sdk.wallet.VerificationRequest

/**
 * Wraps code in a VerificationRequest and returns the repo's Result unchanged, so failures reach
 * the caller as Result values.
 */
private suspend fun sendForgetVerificationsSuspend(
    repo: WalletRepo,
    sessionToken: String,
    intentId: String,
    code: String
): Result<Unit> {
    val response = repo.client.api().requestPasscodeVerification(
        sessionToken,
        intentId,
        VerificationRequest(code)
    )
    return response
}

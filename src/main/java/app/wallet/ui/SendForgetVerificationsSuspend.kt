/*
 * Suspends while sending the entered code, wrapped in a VerificationRequest, with the session
 * token and intent id through the repo's client API. It returns the raw Retrofit response
 * unchanged.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.VerificationRequest

internal suspend fun sendForgetVerificationsSuspend(
    repo: WalletServiceGateway,
    sessionToken: String,
    intentId: String,
    code: String
): retrofit2.Response<Unit> {
    val response = repo.client.api().requestPasscodeVerification(
        sessionToken,
        intentId,
        VerificationRequest(code)
    )
    return response
}

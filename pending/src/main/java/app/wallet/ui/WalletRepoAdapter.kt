/*
 * Adapts the gateway to TransferService: transfer sends a multipass-token request, and prepare
 * maps verify-code error strings to an ErrorState.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.requestWithAccessTokenBody

final class WalletRepoAdapter(
    private val repo: WalletServiceGateway,
    private val multipassToken: String
) : TransferService {
    override suspend fun transfer(code: String): Any? {
        return requestWithAccessTokenBody(MultipassTokenRequest(repo, multipassToken, null))
    }

    override fun prepare(errorCode: String): ErrorState {
        // Only the two restriction types get their own state; every other result of fromValue
        // becomes SystemError.
        val errorType = VerifyCodeErrorType.fromValue(errorCode)
        if (errorType == VerifyCodeErrorType.VerifiedCodeRestricted) {
            return ErrorState.Restricted
        } else if (errorType == VerifyCodeErrorType.VerifiedCodeTempRestricted) {
            return ErrorState.TempRestricted
        } else {
            return ErrorState.SystemError
        }
    }
}

/*
 * Adapts a WalletRepo to VerifyApi. resendCode and verifyCode each wrap the repo and a constructor
 * value in a coroutine object and return the Result of requestWithAccessTokenBody. getErrorData
 * and getState turn a server error code string into UI error data: an ErrorState, plus either an
 * ActivationFragment or a countdown flag.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.requestWithAccessTokenBody

class WalletErrorMapper(
    private val repo: WalletRepo,
    private val multipassToken: String,
    private val loginIntentId: String
) : VerifyApi {
    
    override suspend fun resendCode(mobileOrEmail: String): Result<Unit> {
        val coro = LoginIntentCoroutine(repo, multipassToken)
        return requestWithAccessTokenBody(coro)
    }
    
    override suspend fun verifyCode(code: String, intentId: String): Result<Pair<String, String>> {
        // The request uses the entered code and the loginIntentId given at construction.
        val coro = VerifyLoginCoroutine(repo, code, loginIntentId)
        return requestWithAccessTokenBody(coro)
    }
    
    override fun getErrorData(errorCode: String): VerifyErrorData {
        // Matching ignores case on the enum constant name, so "verifiedcodeinvalid" resolves to
        // VerifiedCodeInvalid. An unknown code falls back to SystemError, which ends as
        // SystemFatalError with no fragment.
        val resolved = LoginErrorCode.values().find { it.name.equals(errorCode, ignoreCase = true) }
            ?: LoginErrorCode.SystemError
        
        return VerifyErrorData(
            errorState = when (resolved) {
                // Invalid and incorrect codes leave errorState null and are shown through an
                // ActivationFragment instead.
                LoginErrorCode.VerifiedCodeInvalid -> null
                LoginErrorCode.VerifiedCodeIncorrect -> null
                LoginErrorCode.ConsecutiveLoginAttemptFail -> ErrorState.UserVerifyFail
                else -> ErrorState.SystemFatalError
            },
            activationFragment = when (resolved) {
                LoginErrorCode.VerifiedCodeInvalid -> ActivationFragment.Invalid
                LoginErrorCode.VerifiedCodeIncorrect -> ActivationFragment.Incorrect
                else -> null
            }
        )
    }
    
    override fun getState(errorCode: String): ResendErrorData {
        // Only VerifiedCodeRestricted gets a countdown. TempRestricted has its own state but no
        // countdown.
        val resolved = VerifyCodeErrorType.fromCode(errorCode)
        return ResendErrorData(
            errorState = when (resolved) {
                VerifyCodeErrorType.VerifiedCodeRestricted -> ErrorState.Restricted
                VerifyCodeErrorType.VerifiedCodeTempRestricted -> ErrorState.TempRestricted
                else -> ErrorState.SystemError
            },
            hasCountdown = resolved == VerifyCodeErrorType.VerifiedCodeRestricted
        )
    }
}

/*
 * Adapts the verify interface to the wallet repository. Code checks and resends go to the
 * repository with the stored access token and the view model's current user id. The error-code
 * strings that come back are mapped to dialog states and inline input errors.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.PasscodeEnterViewModel

internal class VerifyUseCaseImpl(
    private val repo: WalletRepo,
    private val accessToken: String,
    private val user: PasscodeEnterViewModel
) : VerifyApi<ApiResponse<BasicResult>, ApiResponse<BasicResult>> {

    override suspend fun verifyCode(
        channel: String,
        code: String
    ): ApiResponse<BasicResult> =
        repo.verifyCode(
            accessToken,
            user.userId,
            channel,
            code
        )

    override suspend fun resendCode(channel: String): ApiResponse<BasicResult> =
        repo.resendCode(
            accessToken,
            user.userId,
            channel
        )

    /**
     * Parses the resend error code and derives its dialog state. The code input is cleared only
     * for the restricted code.
     */
    override fun getState(errorCode: String): ResendErrorData {
        val code = VerifiedCodeError.fromCode(errorCode)
        val state = ErrorState.fromVerifyErrorCode(code)
        val shouldResetVerifiedCodeInput =
            VerifiedCodeError.VerifiedCodeRestricted == code
        return ResendErrorData(state, shouldResetVerifiedCodeInput)
    }

    override fun getErrorData(errorCode: String): VerifyErrorData {
        val code = VerifyErrorCode.fromCode(errorCode)
        // A wrong or invalid code gets no dialog state, only the inline fragment error chosen
        // below. Channel and type codes count as fatal, and any other code is a plain system
        // error.
        val errorState = when (code) {
            VerifyErrorCode.VerifiedCodeIncorrect, VerifyErrorCode.VerifiedCodeInvalid -> null
            VerifyErrorCode.UserStatusIncorrect -> ErrorState.UserStatusIncorrect
            VerifyErrorCode.ChannelInvalid,
            VerifyErrorCode.ChannelIncorrect,
            VerifyErrorCode.TypeIncorrect -> ErrorState.SystemFatalError
            else -> ErrorState.SystemError
        }

        val fragmentShowError = when (code) {
            VerifyErrorCode.VerifiedCodeInvalid -> ActivationFragment.Invalid
            VerifyErrorCode.VerifiedCodeIncorrect -> ActivationFragment.Incorrect
            else -> null
        }
        return VerifyErrorData(
            state = errorState,
            fragmentShowError = fragmentShowError
        )
    }
}

/*
 * Implements VerifyApi for the forget-passcode flow. Two pure mappers turn server error-code
 * strings into dialog and message choices. Two suspend calls send resend and verify requests
 * through repo's client, and each request carries the stored access token and user id.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.VerificationRequest2
import com.garravio.sdk.wallet.WalletUser
import com.garravio.sdk.wallet.requestWithAccessToken
import com.garravio.sdk.wallet.requestWithAccessTokenBody

/**
 * Wallet-specific resend/verify behaviour for the forget-passcode flow,
 * backed by [WalletServiceGateway].
 */
class WalletDataSource(
    private val repo: WalletServiceGateway,
    private val accessToken: String,
    private val user: WalletUser
) : VerifyApi {

    /**
     * Only the VerifiedCodeRestricted resend error asks the screen to clear the entered code,
     * while the dialog type comes from ErrorDialogType.from for every error.
     */
    override fun getState(errorCode: String): ResendErrorData {
        val errorCode2 = ResendCodeError.fromCode(errorCode)
        return ResendErrorData(
            dialogType = ErrorDialogType.from(errorCode2),
            shouldClearCode = errorCode2 == ResendCodeError.VerifiedCodeRestricted
        )
    }

    override fun getErrorData(errorCode: String): VerifyErrorData {
        val errorCode2 = VerifyErrorCode.fromCode(errorCode)
        val dialogType = when (errorCode2) {
            VerifyErrorCode.UserStatusIncorrect -> ErrorDialogType.UserStatusIncorrect
            VerifyErrorCode.ChannelIncorrect,
            VerifyErrorCode.ChannelInvalid,
            VerifyErrorCode.TypeIncorrect -> ErrorDialogType.SystemFatalError

            // Wrong or invalid codes get no dialog (null) and instead pick an inline message
            // below, and any code not listed here falls to SystemError.
            VerifyErrorCode.VerifiedCodeIncorrect,
            VerifyErrorCode.VerifiedCodeInvalid -> null

            else -> ErrorDialogType.SystemError
        }
        val messageType = when (errorCode2) {
            VerifyErrorCode.VerifiedCodeInvalid -> VerifyErrorMessageType.Invalid
            VerifyErrorCode.VerifiedCodeIncorrect -> VerifyErrorMessageType.Incorrect
            else -> null
        }

        return VerifyErrorData(
            dialogType = dialogType,
            messageType = messageType
        )
    }

    override suspend fun resendCode(channel: String) = requestWithAccessToken {
        repo.client.api().resendForgetCode(
            accessToken = accessToken,
            userId = user.userId,
            body = VerificationData(channel = channel)
        )
    }

    /**
     * Uses requestWithAccessTokenBody rather than requestWithAccessToken, and the body carries the
     * entered code together with the new passcode.
     */
    override suspend fun verifyCode(code: String, newPasscode: String) =
        requestWithAccessTokenBody {
            repo.client.api().verifyForgetCode(
                accessToken = accessToken,
                userId = user.userId,
                body = VerificationRequest2(code = code, newPasscode = newPasscode)
            )
        }

}

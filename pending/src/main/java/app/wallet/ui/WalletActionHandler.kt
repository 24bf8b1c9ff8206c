package app.wallet.ui

import android.os.Bundle
import com.garravio.sdk.wallet.PasscodeEnterViewModel
import com.garravio.sdk.wallet.requestWithAccessToken

/**
 * Passcode actions that run against the wallet repository for one user.
 *
 * @param repo Wallet repository used for the API calls.
 * @param accessToken Current access token.
 * @param user User whose id is sent with each request.
 */
class WalletActionHandler(
    private val repo: WalletServiceGateway,
    private val accessToken: String,
    private val user: PasscodeEnterViewModel
) : CardApi {
    /**
     * The user id is read from the view model on every call, so each request sends the id current
     * at that moment.
     */
    override suspend fun loadCards(passcode: String) =
        requestWithAccessToken(CheckPasscodeContinuation(repo, accessToken, user.userId, passcode))

    override suspend fun fetchCard(passcode: String) =
        requestWithAccessToken(SetPasscodeCoroutine(repo, accessToken, user.userId, passcode))

    /**
     * Nothing is restored from the bundle.
     */
    @Suppress("UNUSED_PARAMETER")
    override fun restoreState(bundle: Bundle) {
    }

    /**
     * Matching ignores case, so "passcodeinvalid" maps to PasscodeInvalid. An unknown code becomes
     * SystemError and then UncaughtError.
     */
    override fun getCard(code: String): UiErrorCode {
        // Unknown codes fall back to SystemError
        val errorCode = ApiErrorCode.values().firstOrNull { it.name.equals(code, ignoreCase = true) }
            ?: ApiErrorCode.SystemError
        return when (errorCode) {
            ApiErrorCode.PasscodeConfirmedIncorrect -> UiErrorCode.PasscodeConfirmedIncorrect
            ApiErrorCode.PasscodeInvalid -> UiErrorCode.PasscodeInvalid
            ApiErrorCode.UserStatusIncorrect -> UiErrorCode.UserStatusIncorrect
            else -> UiErrorCode.UncaughtError
        }
    }
}

/*
 * Adapts a wallet gateway to CardApi for a grant-based flow. restoreState must run first to read
 * the grant code from a Bundle. After that, loadCards and fetchCard each build a coroutine request
 * that carries the access token, the view model's userId, the card code and that grant, and hand
 * it to requestWithAccessToken. getCard only translates an error code string into a ResultCode.
 */
package app.wallet.ui

import android.os.Bundle
import com.garravio.sdk.wallet.PasscodeEnterViewModel
import com.garravio.sdk.wallet.requestWithAccessToken

class OAuthGrantHandler(
    private val repo: WalletServiceGateway,
    private val accessToken: String,
    private val user: PasscodeEnterViewModel
) : CardApi {

    private var grantCode: String? = null

    override fun getCard(code: String?): ResultCode {
        // The match ignores case, so "passcodeincorrect" gives PasscodeIncorrect. A null or
        // unknown code becomes SystemError and then UncaughtError.
        val errorCode = ErrorCode.values().firstOrNull { it.name.equals(code, true) } ?: ErrorCode.SystemError
        return when (errorCode) {
            ErrorCode.UserStatusIncorrect -> ResultCode.UserStatusIncorrect
            ErrorCode.PasscodeIncorrect -> ResultCode.PasscodeIncorrect
            ErrorCode.PasscodeConfirmedIncorrect -> ResultCode.PasscodeConfirmedIncorrect
            ErrorCode.PasscodeInvalid -> ResultCode.PasscodeInvalid
            else -> ResultCode.UncaughtError
        }
    }

    override fun restoreState(bundle: Bundle) {
        // A Bundle without "grantCode" throws here, so grantCode is never left null after a call
        // that returns.
        grantCode = bundle.getString("grantCode") ?: throw Exception("argument should have grant in it")
    }

    /**
     * requireNotNull throws IllegalArgumentException when restoreState has not run yet.
     */
    override suspend fun loadCards(cardCode: String?) =
        requestWithAccessToken(
            LoadCardsCoroutine(repo, accessToken, user.userId, cardCode, requireNotNull(grantCode) { "should parse argument first to get grant" }, null)
        )

    override suspend fun fetchCard(cardCode: String?) =
        requestWithAccessToken(
            UpdatePasscodeCoroutine(repo, accessToken, user.userId, cardCode, requireNotNull(grantCode) { "should parse argument first to get grant" }, null)
        )

}

/*
 * Turns error names into PasscodeError values and holds a grant code read from a Bundle, which
 * both request methods pass into their coroutines through requestWithAccessToken. restoreState
 * must run first, or the requireNotNull checks throw IllegalArgumentException.
 */
package app.wallet.ui

import android.os.Bundle
import com.garravio.sdk.wallet.PasscodeEnterViewModel
import com.garravio.sdk.wallet.requestWithAccessToken

class GrantCodeHandler(
    val repo: WalletRepo,
    private val accessToken: String,
    val user: PasscodeEnterViewModel
) : CardApi {
    private var grantCode: String? = null
    /**
     * The name is matched case-insensitively against the enum names, so "passcodeinvalid" gives
     * PasscodeInvalid. An unknown name becomes SystemError, which has no branch and so ends as
     * UncaughtError.
     */
    override fun getCard(errorName: String): PasscodeError = when (
        errorName.let { name ->
            PasscodeErrorCode.values().firstOrNull { it.name.equals(name, ignoreCase = true) }
        } ?: PasscodeErrorCode.SystemError
    ) {
        PasscodeErrorCode.UserStatusIncorrect -> PasscodeError.UserStatusIncorrect
        PasscodeErrorCode.PasscodeInvalid -> PasscodeError.PasscodeInvalid
        PasscodeErrorCode.PasscodeConfirmedIncorrect -> PasscodeError.PasscodeConfirmedIncorrect
        else -> PasscodeError.UncaughtError
    }

    override fun restoreState(bundle: Bundle) {
        // If the key is absent or null, the grant stays unset and a plain Exception is thrown.
        grantCode = bundle.getString("grantCode") ?: throw Exception("argument should have grant in it")
    }

    override suspend fun loadCards(cardId: String): Any = requestWithAccessToken(
        CheckResetPasscodeCoroutine(repo, accessToken, user.id, cardId,
            requireNotNull(grantCode) { "should parse argument first to get grant" }))

    override suspend fun fetchCard(cardId: String): Any = requestWithAccessToken(
        ResetPasscodeCoroutine(repo, accessToken, user.id, cardId,
            requireNotNull(grantCode) { "should parse argument first to get grant" }))

}

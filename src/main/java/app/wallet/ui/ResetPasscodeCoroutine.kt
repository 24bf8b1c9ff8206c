package app.wallet.ui

import com.garravio.sdk.wallet.PasscodeGrant
import com.garravio.sdk.wallet.NewPasscodeData

/**
 * Coroutine that resets the passcode via the API.
 *
 * Sends the new passcode along with the grant code.
 *
 * @param repo Wallet repository whose client provides the API.
 * @param newPasscode New passcode to set.
 * @param grantCode Grant code sent with the request.
 */
class ResetPasscodeCoroutine(
    private val repo: WalletServiceGateway,
    private val domain: String,
    private val token: String,
    private val newPasscode: String,
    private val grantCode: String
) : suspend () -> Any? {
    /**
     * The boolean in NewPasscodeData is always true here. The grant code goes wrapped in
     * GrantCode, and the result is whatever resetPasscode returns.
     */
    override suspend fun invoke(): Any? {
        return repo.client.api().resetPasscode(domain,
            token,
            NewPasscodeData(newPasscode, true, PasscodeGrant(grantCode)))
    }
}

/*
 * Backs TransferService with the gateway: prepare parses a URL into an ErrorState, and transfer
 * sends a WalletTransfer carrying the access token, the user's userId and the URL through
 * requestWithAccessToken.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.ApiResult
import com.garravio.sdk.wallet.PasscodeEnterViewModel
import com.garravio.sdk.wallet.requestWithAccessToken

class WalletSession(
    private val repo: WalletServiceGateway,
    private val accessToken: String,
    private val user: PasscodeEnterViewModel
) : TransferService {

    override fun prepare(url: String): ErrorState =
        ErrorState.fromUrlInfo(WalletUrlParser.parse(url))

    override suspend fun transfer(url: String): ApiResult<ApiResponse> =
        requestWithAccessToken(WalletTransfer(repo, accessToken, user.userId, url))
}

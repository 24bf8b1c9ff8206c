/*
 * Sends a multipass login built from the token and rememberMe flag through the gateway's API
 * client and returns its result untyped.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.MultipassLoginRequest

class MultipassLoginContinuation(
    private val repo: WalletServiceGateway,
    private val token: String,
    private val rememberMe: Boolean
) {

    suspend fun login(): Any? {
        val request = MultipassLoginRequest(token, rememberMe)
        return repo.client.api().multipassLogin(request)
    }
}

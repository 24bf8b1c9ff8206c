/*
 * Calls the gateway's loginIntent service with the token wrapped in DuplicateLoginData and
 * suspends until it returns.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.DuplicateLoginData

internal class LoginIntentCoroutine(
    val repo: WalletServiceGateway,
    val token: String,
) {
    suspend operator fun invoke(): Any? = repo.client.service().loginIntent(DuplicateLoginData(token))
}

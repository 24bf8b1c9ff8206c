/*
 * Fetches a user via the gateway's API client, passing the auth token first and the user id
 * second.
 */
package app.wallet.ui

public final class GetUserCoroutine2(
    private val repo: WalletServiceGateway,
    private val userId: String,
    private val authToken: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return repo.client.api().getUser(authToken, userId)
    }
}

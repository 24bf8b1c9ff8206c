/*
 * Binds one instalment-options request to its token, user, domain and bin, as a suspend function
 * that a caller can invoke later.
 */
package walletui

import app.wallet.ui.WalletServiceGateway
import com.garravio.sdk.wallet.FetchInstalmentsResult
import retrofit2.Response

/** Reads a card's instalment options for an amount (from InstalmentsFetchCoroutine). */
class FetchInstalmentsRequest(
    val apiService: WalletServiceGateway,
    val accessToken: String,
    val userId: String,
    val domain: String,
    val bin: String,
) : suspend () -> Response<FetchInstalmentsResult> {
    /**
     * Returns the raw Response, so callers check its status and body themselves.
     */
    override suspend fun invoke(): Response<FetchInstalmentsResult> =
        apiService.client.api().getInstalments(accessToken, userId, domain, bin)
}

package app.wallet.ui

import com.garravio.sdk.wallet.GrantCode
import com.garravio.sdk.wallet.PayRequestData

/**
 * Coroutine that executes the pay API call.
 *
 * Sends the pay request built from the grant code and the
 * remaining payment values.
 *
 * @param repo Wallet repository whose client provides the API.
 */
class PayInvokeContinuation(
    private val repo: WalletServiceGateway,
    private val domain: String,
    private val token: String,
    private val bearerToken: String,
    private val grantCode: String,
    private val tradeId: String,
    private val paymentMethodUuid: String,
    private val totalAmount: Int,
    private val currencyIso: String,
    private val numberOfInstalments: Int?
) : suspend () -> retrofit2.Response<com.garravio.sdk.wallet.PayResponse> {
    /**
     * Every argument is fixed at construction, so each call sends the same payment again. A null
     * instalment count is passed on unchanged.
     */
    override suspend fun invoke(): retrofit2.Response<com.garravio.sdk.wallet.PayResponse> {
        return repo.client.api().createPayment(domain, token, bearerToken, PayRequestData(
            GrantCode(grantCode), tradeId, paymentMethodUuid, totalAmount, currencyIso, numberOfInstalments))
    }
}

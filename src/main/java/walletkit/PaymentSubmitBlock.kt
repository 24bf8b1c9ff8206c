package walletkit

import app.wallet.ui.WalletServiceGateway
import com.garravio.sdk.wallet.PayRequestData
import com.garravio.sdk.wallet.PayResponse
import com.garravio.sdk.wallet.PaymentGrant
import retrofit2.Response

/** Sends a confirm-to-pay payment (issue #18 gap, from PayCoroutine): `POST users/{uuid}/payments`. */
class PaymentSubmitBlock(
    private val gateway: WalletServiceGateway,
    private val idempotencyKey: String,
    private val accessToken: String,
    private val userId: String,
    private val grant: String,
    private val tradeId: String,
    private val paymentMethodUuid: String,
    private val amount: Int,
    private val currency: String,
    private val instalment: Int?,
) : suspend () -> Response<PayResponse> {
    override suspend fun invoke(): Response<PayResponse> =
        gateway.client.api().createPayment(idempotencyKey, accessToken, userId,
            PayRequestData(PaymentGrant("AccessToken", grant), tradeId, paymentMethodUuid, amount, currency, instalment))
}

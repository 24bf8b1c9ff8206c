/*
 * Sends one create-stored-value request through the gateway's API client and returns the result
 * untyped. The token, wallet id and user id go as separate call arguments. The remaining
 * constructor values fill a StoredValueRequest whose grant always has the AccessToken type and the
 * member id.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.PaymentGrant
import com.garravio.sdk.wallet.StoredValueRequest

internal class StoredValueRequestCoroutine(
    private val repo: WalletServiceGateway,
    private val walletId: String,
    private val userId: String,
    private val token: String,
    private val cardType: String,
    private val cardNo: String,
    private val borrowLimit: Int,
    private val requestNo: String,
    private val memberId: String
) {
    suspend fun run(): Any? {
        return repo.client.api().createStoredValue(
            token,
            walletId,
            userId,
            StoredValueRequest(
                target = cardNo,
                payFrom = cardType,
                amount = borrowLimit,
                currency = requestNo,
                grant = PaymentGrant("AccessToken", memberId)
            )
        )
    }
}

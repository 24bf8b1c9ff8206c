/*
 * Asks the client API to make one method the customer's default, passing the ids and token and
 * wrapping the listener string in a callback.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.SetDefaultMethodCallback

private class SetDefaultMethodCall(
    val repository: WalletServiceGateway,
    val customerId: String,
    val methodId: String,
    val token: String,
    val listener: String,
) {
    suspend operator fun invoke() =
        repository.client.api().setDefaultMethod(
            customerId,
            methodId,
            token,
            callback = SetDefaultMethodCallback(listener)
        )
}

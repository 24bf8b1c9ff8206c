/*
 * Adds a credit card payment method by wrapping the card token and return URL into payment data,
 * and returns the API's result.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.CreditCardPaymentData
import com.garravio.sdk.wallet.PaymentData

suspend fun redirectUrlCoroutine(repo: WalletServiceGateway, clientId: String, clientSecret: String, returnUrl: String, cardToken: String) =
    repo.client.creditCardApi().addPaymentMethod(clientId, clientSecret, PaymentData(returnUrl, CreditCardPaymentData(cardToken)))

/*
 * Passes the token, user id, optional currency and trade-type values unchanged to the client API's
 * getPaymentMethods.
 */
package app.wallet.ui

suspend fun getPaymentMethods(
    repo: WalletRepo,
    accessToken: String,
    userId: String,
    currency: String?,
    tradeType: String,
    tradeTypeName: String
) = repo.client.getApi().getPaymentMethods(accessToken,userId, currency, tradeType, tradeTypeName)

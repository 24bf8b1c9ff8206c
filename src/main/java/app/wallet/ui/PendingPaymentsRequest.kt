/*
 * Passes the access token straight to the client API's getPendingPayments.
 */
package app.wallet.ui

suspend fun getPendingPayments(
    repo: WalletRepo,
    accessToken: String,
) = repo.client.getApi().getPendingPayments(accessToken)

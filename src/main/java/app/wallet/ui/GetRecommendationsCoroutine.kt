/*
 * Forwards country, language, base URL and wallet id, in that order, to the client API.
 */
package app.wallet.ui

internal suspend fun getRecommendations(
    repo: WalletRepo,
    countryCode: String,
    language: String,
    baseUrl: String,
    walletId: String
) = repo.client.api().getIntegratingPaymentMethods(countryCode, language,  baseUrl, walletId)

/*
 * Suspends while fetching the theme from the gateway client's API.
 */
package app.wallet.ui

internal suspend fun WalletServiceGateway.fetchTheme() = client.api().getTheme()

/*
 * Suspends while fetching settings from the gateway client's API.
 */
package app.wallet.ui

internal suspend fun WalletServiceGateway.fetchSettings() = client.api().getSettings()

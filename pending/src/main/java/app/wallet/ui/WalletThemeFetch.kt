package app.wallet.ui

/**
 * Suspends until the theme request completes and hands its result straight back.
 */
internal suspend fun WalletRepo.fetchTheme() = client.api().getTheme()

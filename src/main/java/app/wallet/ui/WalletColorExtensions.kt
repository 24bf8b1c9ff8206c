package app.wallet.ui

// The wallet's colours on the pay page (written from WalletColorApplier).

/** The tool bar's colour, as the status bar's style holds it. */
typealias ToolbarStyle = StatusBarStyle

/** The theme's three colours: primary, minor (the server's minor colour, else its secondary) and the default highlight. */
val com.garravio.sdk.wallet.ThemeConfig.walletColor: com.garravio.sdk.wallet.WalletColor
    get() = com.garravio.sdk.wallet.WalletColor(colors.primary, colors.minorColor ?: colors.secondary)

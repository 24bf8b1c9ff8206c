package com.garravio.sdk.wallet

// WalletInitialData's field types.

/** The wallet's theme: the built ThemeConfig (GetThemeCoroutine imports it under this name). */
typealias WalletTheme = ThemeConfig

/** The user with its status: the built user record. */
typealias UserStatus = PasscodeEnterViewModel

/** A card request's outcome (only the fatal error is named). */
enum class PaymentResult { SystemFatalError }

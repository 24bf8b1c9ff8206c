package com.garravio.sdk.wallet

// The wallet's theme under the names WalletColorApplier reads (issue #18 gaps, f20).

/** The wallet's settings the pay page colours itself from: `GET theme`. */
typealias WalletConfig = ThemeConfig

package com.garravio.sdk.wallet

// The wallet's theme under the names WalletColorApplier reads.

/** The wallet's settings the pay page colours itself from: `GET theme`. */
typealias WalletConfig = ThemeConfig

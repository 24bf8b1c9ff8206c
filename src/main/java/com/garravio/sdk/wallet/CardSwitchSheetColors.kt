package com.garravio.sdk.wallet

import androidx.lifecycle.LiveData

// What the card switch sheet reads in the SDK's package.

/** The wallet activity's model the sheet shares for its colours: the built EnterUiState. */
internal typealias WalletViewModel2 = EnterUiState

/** The wallet's theme, once read. */
internal val EnterUiState.colorScheme: LiveData<ThemeConfig> get() = theme

/** The theme's three colours as the sheet reads them: button, surface, font. */
val ThemeColors.a: String get() = primary
val ThemeColors.b: String get() = secondary
val ThemeColors.c: String get() = minorColor ?: "#FFFFFF"

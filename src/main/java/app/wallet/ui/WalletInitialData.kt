/*
 * Both fields default to null; a null theme makes WalletThemeApplier do nothing.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.UserStatus
import com.garravio.sdk.wallet.WalletTheme

public data class WalletInitialData(
    val userStatus: UserStatus? = null,
    val theme: WalletTheme? = null
)

/*
 * Groups a wallet outcome's code, redirect URL and error text; all are required.
 */
package app.wallet.ui

public data class WalletResult(
    val resultCode: String,
    val redirectUrl: String,
    val errorMessage: String
)

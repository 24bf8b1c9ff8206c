/*
 * Pairs an error dialog type with whether resending is restricted.
 */
package app.wallet.ui

internal data class ResendErrorData(val errorDialogType: ErrorState, val isRestricted: Boolean)

/*
 * Maps a server error code string to a WalletEvent by matching ApiErrorCode names
 * case-insensitively.
 */
package app.wallet.ui

object LoginErrorMapper : (String) -> WalletEvent {
        override fun invoke(code: String): WalletEvent {
            // Unmatched codes become SystemError; for example "loginverificationrequired" maps to
            // LoginVerificationRequired, and any other code yields WalletEvent.SystemError.
            val errorCode = ApiErrorCode.values()
                .firstOrNull { it.name.equals(code, ignoreCase = true) }
                ?: ApiErrorCode.SystemError

            return when (errorCode) {
                ApiErrorCode.LoginVerificationRequired -> WalletEvent.LoginVerificationRequired
                else -> WalletEvent.SystemError
            }
        }
    }

package app.wallet.ui

// Types the passcode and verification checks name.

/** A check's answer: the server's status alone. */
typealias VerificationResult = retrofit2.Response<Unit>

/** The error codes of the wallet's login and passcode calls, by name. */
enum class ApiErrorCode { SystemError, LoginVerificationRequired, PasscodeConfirmedIncorrect, PasscodeInvalid, UserStatusIncorrect }

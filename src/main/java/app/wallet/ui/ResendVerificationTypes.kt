package app.wallet.ui

// The names resendVerificationAction (ResendVerificationCoroutine.kt) reads.

/**
 * The SMS verification page's model under the resend's name: the built [VerifyStateHolder], whatever
 * its two answers (the resend names them `VerificationResult`).
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
internal typealias VerifyViewModel<Resend, Verify> = VerifyStateHolder<*, *>

/** A verify page's error: the built [ErrorState]. */
typealias VerifyError = ErrorState

/** A refused resend's error and whether it marks the resend as refused. */
internal val ResendErrorData.error: ErrorState get() = errorDialogType
internal val ResendErrorData.isInputInvalid: Boolean get() = isRestricted

/*
 * Verify-code field state: empty text, an optional error, and no-op callbacks.
 */
package app.wallet.ui

internal data class VerifyCodeFieldState(
    val verifyCode: String = "",
    val errorCodeMessageType: ActivationFragment? = null,
    val onVerifyCodeChange: (String) -> Unit = { },
    val verify: () -> Unit = { },
)

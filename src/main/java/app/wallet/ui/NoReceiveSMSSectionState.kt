package app.wallet.ui

/**
 * UI state for the section shown when the SMS code does not arrive.
 */
internal data class NoReceiveSMSSectionState(
  val isNoReceiveSMSClicked: Boolean = false,
  val initCountdown: String? = null,
  val resendCountdown: String? = null,
  val restricted: Boolean = false,
  val resendVerification: () -> Unit = NoOpAction2,
  val onNoReceiveSMSClick: () -> Unit = NoOpAction3
) {
  /** The section with a refused resend marked (ResendVerificationCoroutine's name for [restricted]). */
  fun copy(isInputInvalid: Boolean) = copy(restricted = isInputInvalid)
}

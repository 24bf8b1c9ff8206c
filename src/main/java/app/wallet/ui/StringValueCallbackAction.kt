package app.wallet.ui

/**
 * Extracts the digit value from a keyboard entry and invokes the callback.
 *
 * @param callback Callback for the extracted numeric string.
 * @param holder Keyboard entry holding the numeric value.
 */
class StringValueCallbackAction(
    private val callback: (String) -> Unit,
    private val holder: PinInput
) : () -> Unit {
    /**
     * holder must be a PinInput.Digit, or the cast throws ClassCastException.
     */
    override fun invoke() = callback((holder as PinInput.Digit).value.toString())
}

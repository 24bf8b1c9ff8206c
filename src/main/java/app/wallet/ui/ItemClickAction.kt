package app.wallet.ui

/**
 * Invokes the amount callback with the stored amount value.
 *
 * @param callback Callback for the selected amount.
 * @param holder Stored value holder containing the amount.
 */
internal class ItemClickAction(
    private val callback: (Int?) -> Unit,
    private val holder: StoredValueDisplay
) : () -> Unit {
    /**
     * The amount is read when clicked and may be null.
     */
    override fun invoke() = callback(holder.amount)
}

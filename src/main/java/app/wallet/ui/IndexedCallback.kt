/*
 * Zero-argument callback that passes its fixed index to owner.onSelect.
 */
package app.wallet.ui

internal class IndexedCallback(
    private val owner: StoredValuePayCodeState,
    private val index: Int
) : () -> Unit {
    override fun invoke() = owner.onSelect(index)
}

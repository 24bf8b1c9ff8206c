/*
 * Invoking forwards the holder's selectedBinder, read at call time, to onResult.
 */
package app.wallet.ui

internal class ErrorDialogHelper(
    private val onResult: (SelectedBinder) -> Unit,
    private val holder: SelectedBinderHolder
) : () -> Unit {
    override fun invoke() =
        onResult.invoke(holder.selectedBinder)
}

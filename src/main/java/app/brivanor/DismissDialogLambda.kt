/*
 * A no-argument callback that dismisses the line-binding entry dialog it was given.
 */
package app.brivanor

import com.torlanix.brivanor.linebind.LineBindingEntryDialogFragment

class DismissDialogLambda(
    private val dialog: LineBindingEntryDialogFragment
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}

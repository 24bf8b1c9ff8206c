/*
 * A callback that runs the fragment's line-binding confirmation handler before dismissing the
 * dialog, so the handler runs while the dialog is still showing.
 */
package app.brivanor

import com.torlanix.brivanor.linebind.LineBindingEntryDialogFragment
import com.torlanix.brivanor.v3.BrivaNorFragmentV3

class RefreshAndDismissLambda(
    private val fragment: BrivaNorFragmentV3,
    private val dialog: LineBindingEntryDialogFragment
) : () -> Unit {
    override fun invoke() {
        BrivaNorFragmentV3.onLineBindingEntryConfirmed(fragment)
        dialog.dismiss()
    }
}

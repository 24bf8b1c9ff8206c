/*
 * Runs when the line-binding result popup closes: it reloads the fragment first when
 * refreshOnDismiss is set, then dismisses the popup in both cases.
 */
package app.brivanor

import com.torlanix.brivanor.linebind.LineBindingResultPopup
import com.torlanix.brivanor.v3.BrivaNorFragmentV3

class LineBindingPopupDismissAction(
    private val refreshOnDismiss: Boolean, private val fragment: BrivaNorFragmentV3, private val popup: LineBindingResultPopup
) : () -> Unit {
    override fun invoke() {
        if (refreshOnDismiss) {
            BrivaNorFragmentV3.reloadBrivaNor(fragment)
        }
        popup.dismiss()
    }
}

/*
 * Closes the given popup when invoked. The photo picker uses it as a primary button action.
 */
package app.brivanor

import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

class DismissPopupAction(
    private val popup: NormalCustomPopup,
) : () -> Unit {
    override fun invoke() {
        popup.dismiss()
    }
}

/*
 * Wraps a popup as a no-argument callback whose invocation just dismisses that popup.
 */
package app.brivanor.cardmanager

import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

/**
 * Dismisses the given [NormalCustomPopup].
 * */
class DismissNormalPopupAction(
    private val popup: NormalCustomPopup
) : () -> Unit {
    override fun invoke() {
        popup.dismiss()
    }
}

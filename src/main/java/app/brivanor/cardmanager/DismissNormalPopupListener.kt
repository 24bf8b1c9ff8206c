/*
 * Wraps a popup as a no-argument callback; invoking it only calls dismiss on that popup.
 */
package app.brivanor.cardmanager

import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

/**
 * Dismisses the given [NormalCustomPopup].
 * */
class DismissNormalPopupListener(
    private val popup: NormalCustomPopup,
) : () -> Unit {
    override fun invoke() {
        popup.dismiss()
    }
}

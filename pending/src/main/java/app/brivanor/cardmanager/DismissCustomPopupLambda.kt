/*
 * Wraps a NormalCustomPopup so that invoking this no-argument function dismisses it.
 */
package app.brivanor.cardmanager

import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

class DismissCustomPopupLambda(private val customPopup: NormalCustomPopup) : () -> Unit {
    override fun invoke() {
        this.customPopup.dismiss()
    }
}

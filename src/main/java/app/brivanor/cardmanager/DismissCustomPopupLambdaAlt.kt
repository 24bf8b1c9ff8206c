/*
 * Second wrapper that dismisses a NormalCustomPopup when invoked with no arguments.
 */
package app.brivanor.cardmanager

import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

class DismissCustomPopupLambdaAlt(private val normalCustomPopup: NormalCustomPopup) : () -> Unit {
    override fun invoke() {
        this.normalCustomPopup.dismiss()
    }
}

/*
 * Wraps a MemberCardOperationSuccessPopup so that invoking this function only dismisses it.
 */
package app.brivanor.cardmanager

import com.torlanix.brivanor.v3.dialog.MemberCardOperationSuccessPopup

class DismissPopupLambda(private val popup: MemberCardOperationSuccessPopup) :
    () -> Unit {
    override fun invoke() {
        this.popup.dismiss()
    }
}

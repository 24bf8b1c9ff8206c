/*
 * Declares the SMS-code screen's callbacks. LoginChecksumPresenter picks which one to call from
 * the server's return code on each send and check.
 */
package loginchecksum

import checksumstate.ButtonState
import login.model.LoginType

/** What the SMS-code screen (LoginChecksumFragment) shows for its presenter. */
interface LoginChecksumView {
    fun showCouponBindingSuccess(loginStatus: LoginType, couponId: ButtonState?)
    fun showToastMessage(msg: String)
    fun showCyteroBindingEmpty(loginStatus: LoginType, couponId: ButtonState?)
    fun showChecksumError(msg: String)
    fun showAlertMessage(msg: String)
    fun showMessageWithCallback(couponId: ButtonState?, loginStatus: LoginType, message: String)
    /**
     * The presenter calls this only after a resend answered API3101, never after the first send.
     */
    fun startDialCountdown()
    fun navigateToMain()
    fun notifyLoginSuccess()
    fun navigateToRegister()
    fun notifyLoginFailed()
    fun showDialOvertimeDialog()
    fun showSmsOvertimeDialog()
    fun updateVerifyState()
    fun showVerifyFailedDialog(message: String)
    fun showErrorDialog(msg: String)
    fun resetDialCountdown()
}

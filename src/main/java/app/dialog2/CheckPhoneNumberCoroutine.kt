/*
 * Asks the coroutine API client whether a phone number may be used for the given country, then
 * shows one of three dialogs depending on the return code. It runs in the verify fragment's UI
 * scope, launched by CountryPhoneSubmitListener after that listener has shown the progress
 * indicator, and the finally block hides that indicator again on success or failure.
 */
package app.dialog2

import com.torlanix.data.model.login.CountryProfile
import com.torlanix.module.login.fragments.AbstractLoginFragment
import com.torlanix.module.login.fragments.LoginThirdPartyPhoneVerifyFragment
import api.coroutines.CoroutineApiClient as ApiClient
import app.dialog.DialogHelper
import app.dialogactions.NextTipNegativeListener
import app.dialogactions.NextTipPositiveListener
import login.bridge.LoginStringIds
import app.rx.ErrorHandler
import java.util.Locale

suspend fun checkPhoneNumber(handleError: Boolean, countryProfile: CountryProfile, phoneNumber: String, fragment: LoginThirdPartyPhoneVerifyFragment) {
    try {
        val companyId = countryProfile.aliasCode
        // The alias code is sent upper-cased with Locale.ROOT so the result does not depend on the
        // device locale, e.g. "ab" becomes "AB".
        val upperCode = companyId.uppercase(Locale.ROOT)
        val apiClient = ApiClient.service()
        val result = apiClient.checkPhoneNumber(upperCode, phoneNumber)
        val returnCode = result.returnCode
        if (returnCode == "API3701") {
            val activity = fragment.activity
            val resources = fragment.activity?.resources
            val nextTip = resources?.getString(LoginStringIds.login_thirdparty_next_tip)
            DialogHelper.showForgetPasswordDialog(activity, nextTip, NextTipPositiveListener(1, fragment, phoneNumber), NextTipNegativeListener(fragment, 1))
        } else if (returnCode == "API3702") {
            val message = result.message
            // No dialog is shown when the server sends no message.
            if (message != null) {
                val activity = fragment.activity
                DialogHelper.showMessageDialog(activity, message, DismissDialogClickListener)
            }
        } else {
            val message = result.message
            if (message != null) {
                val activity = fragment.activity
                DialogHelper.showMessageDialog(activity, message, CancelDialogClickListener)
            }
        }
    } catch (e: Throwable) {
        // Failures go to ErrorHandler only when the caller asks for it; otherwise they are
        // swallowed.
        if (handleError) {
            ErrorHandler.handleError(e)
        }
    } finally {
        AbstractLoginFragment.getFacebookLoginTracker().hideProgress()
    }
}

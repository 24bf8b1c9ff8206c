package app.dialog2

import com.torlanix.data.model.login.CheckPhoneNumberResponse
import com.torlanix.data.model.login.CountryProfile
import com.torlanix.module.login.fragments.AbstractLoginFragment
import com.torlanix.module.login.fragments.LoginThirdPartyPhoneVerifyFragment
import app.api.coroutines.ApiClient
import app.dialog.DialogHelper
import app.dialogactions.NextTipNegativeListener
import app.dialogactions.NextTipPositiveListener
import login.bridge.LoginStringIds
import app.rx.ErrorHandler
import app.utils.ResponseHelper
import java.util.Locale

/**
 * Any exception is swallowed, and only reported through ErrorHandler when handleError is true; the
 * loading indicator is always hidden.
 */
suspend fun checkPhoneNumber(handleError: Boolean, countryProfile: CountryProfile, str: String, fragment: LoginThirdPartyPhoneVerifyFragment) {
    try {
        val companyId = countryProfile.aliasCode
        // Alias codes are uppercased with the root locale so the result does not change with the
        // device language.
        val upperCode = companyId.uppercase(Locale.ROOT)
        val apiClient = ApiClient.service()
        val response = apiClient.checkPhoneNumber(str, upperCode)
        val result = ResponseHelper.getBody(response) as CheckPhoneNumberResponse
        val returnCode = result.returnCode
        // API3701 offers the next-step tip with continue and cancel choices; other codes only show
        // the server message.
        if (returnCode == "API3701") {
            val activity = fragment.activity
            val resources = fragment.activity?.resources
            val nextTip = resources?.getString(LoginStringIds.login_thirdparty_next_tip)
            DialogHelper.showDialog(activity, nextTip, NextTipPositiveListener(1, fragment, str), NextTipNegativeListener(fragment, 1))
        } else if (returnCode == "API3702") {
            val message = result.message
            // Without a server message no dialog appears at all.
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
        if (handleError) {
            ErrorHandler.handleError(e)
        }
    } finally {
        AbstractLoginFragment.loadingIndicator().hide()
    }
}

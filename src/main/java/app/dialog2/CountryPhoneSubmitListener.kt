/*
 * Reacts to a country and phone number reported by the phone input presenter. A blank number gets
 * a format-error dialog, and anything else starts a server check in the fragment's UI scope.
 */
package app.dialog2

import app.dialog.DialogHelper
import login.bridge.LoginStringIds
import app.login.countrycode.PhoneNumberInputPresenter
import com.torlanix.data.model.login.CountryProfile
import com.torlanix.module.login.fragments.AbstractLoginFragment
import com.torlanix.module.login.fragments.LoginThirdPartyPhoneVerifyFragment
import kotlinx.coroutines.launch

class CountryPhoneSubmitListener(private val fragment: LoginThirdPartyPhoneVerifyFragment) : PhoneNumberInputPresenter.OnCountryChangedListener {
    override fun onCountryChanged(countryProfile: CountryProfile, phoneNumber: String) {
        val verifyFragment = fragment
        if (phoneNumber.isBlank()) {
            DialogHelper.showMessageDialog(verifyFragment.activity, verifyFragment.getString(LoginStringIds.login_main_cellphone_format_error_tip), LoginThirdPartyPhoneVerifyDialogListener(0))
        } else {
            // Progress is shown before launching, and checkPhoneNumber hides it in its finally
            // block whether the check succeeds or fails.
            AbstractLoginFragment.getFacebookLoginTracker().showProgress()
            verifyFragment.uiScope.launch {
                checkPhoneNumber(true, countryProfile, phoneNumber, verifyFragment)
            }
        }
    }
}

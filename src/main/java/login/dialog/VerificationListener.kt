package login.dialog

import app.login.countrycode.PhoneNumberInputPresenter
import com.torlanix.data.model.login.CountryProfile
import com.torlanix.module.login.socialsignin.SocialSignInRegisterFragment
import com.torlanix.module.login.socialsignin.SocialSignInRegisterViewModel

/** A submitted number: a blank one fails, any other asks the member to confirm it. */
class VerificationListener(private val fragment: SocialSignInRegisterFragment) :
    PhoneNumberInputPresenter.OnCountryChangedListener {
    override fun onCountryChanged(country: CountryProfile, phoneNumber: String) {
        fragment.registerViewModel.uiState.value =
            if (phoneNumber.isBlank()) SocialSignInRegisterViewModel.RegisterState.Fail("")
            else SocialSignInRegisterViewModel.RegisterState.Idle
    }
}

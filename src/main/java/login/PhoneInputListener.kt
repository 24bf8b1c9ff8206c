package login

import app.login.countrycode.PhoneNumberInputPresenter
import com.torlanix.data.model.login.CountryProfile

/** Hands a submitted phone number and its country to the login main presenter. */
internal class PhoneInputListener(
    private val presenter: LoginMainPresenter,
) : PhoneNumberInputPresenter.OnCountryChangedListener {
    override fun onCountryChanged(country: CountryProfile, phoneNumber: String) {
        presenter.loginWithPhone(country, phoneNumber)
    }
}

/*
 * Contract between the phone number view and its presenter. In PhoneNumberInputPresenter,
 * attachView must come first. After that, loadCountryList and selectCountry change the selection,
 * and onSubmit passes the country and the number to the registered listener.
 */
package app.login.countrycode

import com.torlanix.data.model.login.CountryProfile

interface CountryCodePresenter {
    fun getPhoneNumber(): String
    fun getCountryCode(): String
    fun showErrorDialog(message: String)
    fun attachView(view: CountryCodeView)
    fun getSelectedCountry(): CountryProfile?
    fun markUserInteracted()
    fun loadCountryList()
    fun onSubmit()
    fun setOnCountryChangedListener(listener: PhoneNumberInputPresenter.OnCountryChangedListener)
    fun getSelectedCountryId(): Int
    fun selectCountry(countryProfile: CountryProfile)
    fun getCountryList(): List<CountryProfile>?
}

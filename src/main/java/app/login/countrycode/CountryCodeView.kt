/*
 * Display operations the presenter calls on the phone input screen: country label, clickability,
 * keyboard, errors and the country dialog.
 */
package app.login.countrycode

interface CountryCodeView {
    fun getPhoneNumber(): String
    fun setCountryCodeClickable(clickable: Boolean)
    fun showErrorDialog(message: String)
    fun setCountryCodeText(selectedCountryCode: String)
    fun showKeyboard()
    fun hideKeyboard()
    fun showPhoneError()
    fun showCountryListDialog()
}

package app.login.countrycode

import com.torlanix.data.model.login.CountryProfile

/**
 * Called when an item of the country selection dialog is clicked
 */
interface CountryProfileCallback {
    /**
     * Receives the profile the user tapped in the country list.
     */
    fun onCountrySelected(countryProfile: CountryProfile)
}

/*
 * Passes a phone number's country code, country profile id and number into a route's extras.
 */
package routeargs

import android.os.Bundle

/** LoginPasswordFragment's phone number: country code, country profile id and number. */
class PasswordLoginExtras(
    private val countryCode: String,
    private val countryProfileId: Int,
    private val phoneNumber: String,
) : RouteExtras() {
    /**
     * invoke supplies the bundle, so values under other keys stay and equal keys are overwritten.
     */
    override fun fill(bundle: Bundle) {
        bundle.putString(PREFIX + "LoginPasswordFragment.countryCode", countryCode)
        bundle.putInt(PREFIX + "LoginPasswordFragment.countryProfileId", countryProfileId)
        bundle.putString(PREFIX + "LoginPasswordFragment.phoneNumber", phoneNumber)
    }
}

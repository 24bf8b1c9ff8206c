/*
 * Passes a register type into a route's extras under SocialSignInRegisterFragment's prefixed key,
 * keeping other extras.
 */
package routeargs

import android.os.Bundle

/** SocialSignInRegisterFragment's register type (a LoginRegisterType value). */
class RegisterTypeExtras(private val registerType: String) : RouteExtras() {
    override fun fill(bundle: Bundle) {
        bundle.putString(PREFIX + "SocialSignInRegisterFragment.registerType", registerType)
    }
}
